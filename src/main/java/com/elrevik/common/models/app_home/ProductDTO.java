package com.elrevik.common.models.app_home;

import java.io.Serializable;

/** A product in a sale list; no field is read by the app. */
public class ProductDTO implements Serializable {
}
