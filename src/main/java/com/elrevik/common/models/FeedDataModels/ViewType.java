/*
 * Gson reads these by constant name, so renaming one changes the accepted JSON value.
 */
package com.elrevik.common.models.FeedDataModels;

public enum ViewType {
    HORIZONTAL,
    VERTICAL
}
