package com.elrevik.common.models.chat.model.channel_model;

import java.io.Serializable;

/** A comment on channel content; no field is read by the app. */
public class ChannelContentComment implements Serializable {
}
