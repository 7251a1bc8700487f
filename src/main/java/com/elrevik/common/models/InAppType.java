/*
 * Lists three in-app action kinds: SETTINGS, ADD_MORE_FAV_PWA and LAUNCH_PARENT_APP.
 */
package com.elrevik.common.models;

public enum  InAppType {
    SETTINGS,
    ADD_MORE_FAV_PWA,
    LAUNCH_PARENT_APP
}
