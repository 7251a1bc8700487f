package com.elrevik.common.models.handle_error_msg;

import java.io.Serializable;

/** Per-field error messages; no field is read by the app. */
public class Messages implements Serializable {
}
