package com.elrevik.common.models;

import java.io.Serializable;

/** A content sub-tag; no field is read by the app. */
public class ContentSubTagDTO implements Serializable {
}
