package com.elrevik.common.models;

/**
 * Same constants as com.elrevik.common.enums.AdNetwork, but the two are distinct types and do not
 * convert into each other.
 */
public enum AdNetwork {
    ADMOB,
    INMOBI,
    DAILYBOARD
}
