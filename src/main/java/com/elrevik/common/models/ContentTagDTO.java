package com.elrevik.common.models;

import java.io.Serializable;

/** A content tag; no field is read by the app. */
public class ContentTagDTO implements Serializable {
}
