/*
 * Pairs a title string and a list of SaleProductDTO entries with two category ids. The list starts
 * null. categoryId may be null, while requestedCategoryId is a primitive int that reads 0 until
 * set.
 */
package com.elrevik.common.models.mallFeed;

import java.util.List;

public class WraperSaleListResponse {

    public String titile;
    public List<SaleProductDTO> saleProductDTOs = null;
    public Integer categoryId;
    /**
     * Passing a null Integer to setRequestedCategoryId throws NullPointerException when it unboxes
     * to int.
     */
    public int requestedCategoryId;

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public int getRequestedCategoryId() {
        return requestedCategoryId;
    }

    public void setRequestedCategoryId(int requestedCategoryId) {
        this.requestedCategoryId = requestedCategoryId;
    }

    public String getTitile() {
        return titile;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }

    public List<SaleProductDTO> getSaleProductDTOs() {
        return saleProductDTOs;
    }

    public void setSaleProductDTOs(List<SaleProductDTO> saleProductDTOs) {
        this.saleProductDTOs = saleProductDTOs;
    }

}
