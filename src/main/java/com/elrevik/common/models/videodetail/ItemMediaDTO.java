package com.elrevik.common.models.videodetail;

import java.io.Serializable;

/** The media of an ad item; no field is read by the app. */
public class ItemMediaDTO implements Serializable {
}
