package com.elrevik.common.models.videodetail;

import java.io.Serializable;

/** A support gift; no field is read by the app. */
public class SupportGift implements Serializable {
}
