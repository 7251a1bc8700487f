/*
 * Lists the kinds of crash log entry; LOGOUT is the only constant.
 */
package com.elrevik.common.models;

public enum CrashLogType {
    LOGOUT;
}
