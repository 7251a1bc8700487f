/*
 * Groups a category id, a page index, a ProductType and a sale-type string into one serializable
 * object with plain accessors. All four start null. Reading either Integer into an int before it
 * is set throws NullPointerException.
 */
package com.elrevik.common.models.mallFeed;

import java.io.Serializable;

public class SalesListingType implements Serializable {
    public Integer categoryId;
    public Integer pageIndex;
    public ProductType productType;
    public String saleType;

    public Integer getCategoryId() {
        return categoryId;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public ProductType getProductType() {
        return productType;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }
}
