/*
 * Enum of home data action kinds that carries no extra data; its constants are ordered as
 * declared.
 */
package com.elrevik.common.models.app_home;

public enum HomeDataActionType {
    OTHER_BROWSER,
    NONE,
    NATIVE_ACTIVITY,
    NATIVE_WEB_VIEW,
    NATIVE_ACTION,
    SHARE,
    PLAY_STORE_APP
}
