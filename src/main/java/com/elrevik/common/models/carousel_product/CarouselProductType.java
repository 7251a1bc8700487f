/*
 * Enumerates the three sale kinds a carousel product can carry: VIDEO, LIVE and NORMAL.
 */
package com.elrevik.common.models.carousel_product;

public enum CarouselProductType {
    VIDEO,
    LIVE,
    NORMAL
}
