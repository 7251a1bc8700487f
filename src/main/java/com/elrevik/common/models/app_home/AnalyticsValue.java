package com.elrevik.common.models.app_home;

import java.io.Serializable;

/** One analytics value; no field is read by the app. */
public class AnalyticsValue implements Serializable {
}
