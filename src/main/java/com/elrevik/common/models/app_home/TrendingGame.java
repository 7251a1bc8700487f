package com.elrevik.common.models.app_home;

import java.io.Serializable;

/** A trending game; no field is read by the app. */
public class TrendingGame implements Serializable {
}
