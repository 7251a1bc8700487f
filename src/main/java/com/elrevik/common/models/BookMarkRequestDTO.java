/*
 * Serializable request carrying one bookmarked flag; an unset flag reads as false.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class BookMarkRequestDTO implements Serializable {

    public boolean bookmarked;

    public boolean isBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }
}
