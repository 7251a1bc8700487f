package com.elrevik.common.models.mallFeed;

import java.io.Serializable;

/** A product filter; no field is read by the app. */
public class FilterRequestDTO implements Serializable {
}
