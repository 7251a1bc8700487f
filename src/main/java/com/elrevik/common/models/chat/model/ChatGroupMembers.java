package com.elrevik.common.models.chat.model;

import java.io.Serializable;

/** A chat group member; no field is read by the app. */
public class ChatGroupMembers implements Serializable {
}
