package com.elrevik.common.models.ShareBoardPostModel;

import java.io.Serializable;

/** A post's address; no field is read by the app. */
public class Address implements Serializable {
}
