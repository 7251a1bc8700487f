package com.elrevik.common.models;

import java.io.Serializable;

/** The product list of a scratch card; no field is read by the app. */
public class ScratchCardProductResponse implements Serializable {
}
