package com.elrevik.common.models;

import java.io.Serializable;

/** The user's role as the server sends it; no field is read by the app. */
public class Role implements Serializable {
}
