/*
 * Names three ad networks as bare constants with no attached codes.
 */
package com.elrevik.common.enums;

public enum AdNetwork {
    ADMOB,
    INMOBI,
    DAILYBOARD
}
