package com.elrevik.common.models.FeedDataModels;

import java.io.Serializable;

/** A feed header; no field is read by the app. */
public class HeaderDTO implements Serializable {
}
