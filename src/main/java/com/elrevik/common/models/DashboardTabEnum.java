/*
 * Declaration order fixes ordinal(): SHOP91 is 0 and MALL is 1.
 */
package com.elrevik.common.models;

/** Dashboard tabs a deep link can open (TAB_TO_OPEN). */
public enum DashboardTabEnum {
    SHOP91,
    MALL
}
