package com.elrevik.common.models;

import java.io.Serializable;

/** One package entry of the app config; no field is read by the app. */
public class PackageModel implements Serializable {
}
