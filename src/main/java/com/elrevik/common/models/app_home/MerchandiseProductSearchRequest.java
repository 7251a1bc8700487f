/*
 * Serializable search request for merchandise products. It holds optional filters for category,
 * seller, price range and search term, plus offset and limit for paging. Every field is a boxed
 * type, so an unset filter stays null rather than 0.
 */
package com.elrevik.common.models.app_home;

import java.io.Serializable;

public class MerchandiseProductSearchRequest implements Serializable {

    public Long cateogryId;
    public Integer limit;
    /**
     * Prices are whole Integer values, and nothing in this class checks that minPrice is at most
     * maxPrice; both are stored exactly as given.
     */
    public Integer maxPrice;
    public Integer minPrice;
    /**
     * Offset and limit are stored independently and no page is computed here, e.g. offset 20 with
     * limit 10 is kept as those two numbers.
     */
    public Integer offset;
    public String searchTerm;
    public Long sellerId;

    public Long getCateogryId() {
        return cateogryId;
    }

    public Integer getLimit() {
        return limit;
    }

    public Integer getMaxPrice() {
        return maxPrice;
    }

    public Integer getMinPrice() {
        return minPrice;
    }

    public Integer getOffset() {
        return offset;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public Long getSellerId() {
        return sellerId;
    }

    public void setCateogryId(Long cateogryId) {
        this.cateogryId = cateogryId;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setMaxPrice(Integer maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(Integer minPrice) {
        this.minPrice = minPrice;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public void setSellerId(Long sellerId) {
        this.sellerId = sellerId;
    }
}
