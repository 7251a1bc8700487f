/*
 * Bundles paging state for a product category list: the page index, the category id, the last
 * wrapped sale-list response and a first-call flag.
 */
package com.elrevik.common.models.mallFeed;

public class PageIndexModel {
    /**
     * Primitive ints and a boolean, so a fresh instance reads page 0, category 0 and firstTimeCall
     * false until they are set.
     */
    public int pageIndex;
    public int productCategoryId;
    public WraperSaleListResponse wraperSaleListResponse;

    public int getPageIndex() {
        return pageIndex;
    }

    public int getProductCategoryId() {
        return productCategoryId;
    }

    /**
     * Returns the stored reference, which is null until set.
     */
    public WraperSaleListResponse getWraperSaleListResponse() {
        return wraperSaleListResponse;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setProductCategoryId(int productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public void setWraperSaleListResponse(WraperSaleListResponse wraperSaleListResponse) {
        this.wraperSaleListResponse = wraperSaleListResponse;
    }

    public boolean firstTimeCall;

    public boolean isFirstTimeCall() {
        return firstTimeCall;
    }

    public void setFirstTimeCall(boolean firstTimeCall) {
        this.firstTimeCall = firstTimeCall;
    }
}
