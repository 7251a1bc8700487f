package com.elrevik.common.models.videodetail;

import java.io.Serializable;

/** A user profile inside video data; no field is read by the app. */
public class UserProfile implements Serializable {
}
