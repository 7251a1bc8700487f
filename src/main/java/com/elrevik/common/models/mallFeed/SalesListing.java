/*
 * Carries a list of SaleProductDTO entries. The list starts as null, so readers must handle null
 * as well as an empty list before iterating.
 */
package com.elrevik.common.models.mallFeed;

import java.io.Serializable;
import java.util.List;

public class SalesListing implements Serializable {

    public List<SaleProductDTO> saleProductDTOs = null;

    public List<SaleProductDTO> getSaleProductDTOs() {
        return saleProductDTOs;
    }

    public void setSaleProductDTOs(List<SaleProductDTO> saleProductDTOs) {
        this.saleProductDTOs = saleProductDTOs;
    }

}
