/*
 * Session categories, persisted by name through SessionTypeConverter, which falls back to DEFAULT.
 */
package com.elrevik.common.appdb.entities.session;

public enum SessionType {
    KB,
    MINI_APP,
    CHAT,
    DEFAULT,
    SOCIAL,
    HOME,
    MALL91,
    BROWSER,
    SHOP,
    LOCAL91
}
