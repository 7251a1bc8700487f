package com.elrevik.common.models.videodetail;

import java.io.Serializable;

/** The author of a comment; no field is read by the app. */
public class CommentUserModel implements Serializable {
}
