package com.elrevik.common.models;

import java.io.Serializable;

/** A mini-app category as the server sends it; no field is read by the app. */
public class OneAppCategoryModel implements Serializable {
}
