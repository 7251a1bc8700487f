/*
 * Callback with two events, one for a click and one for a scroll, each carrying an int position.
 */
package com.elrevik.common.models.mallFeed;

public interface StickyHeaderClickPosition {
    void headerClickPosition(int position);
    void headerScrollPosition(int position);
}
