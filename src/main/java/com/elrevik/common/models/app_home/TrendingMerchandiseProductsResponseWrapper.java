/*
 * Serializable group of products for one merchandise entry: its id, a click URL and a list of
 * ProductDTO items. Each is a public field that also has a getter and setter.
 */
package com.elrevik.common.models.app_home;

import java.io.Serializable;
import java.util.List;

public class TrendingMerchandiseProductsResponseWrapper implements Serializable {
    public String clickUrl;
    public Long merchandiseId;
    /**
     * The list is kept by reference and has no default value, so it is null until set or
     * deserialized.
     */
    public List<ProductDTO> merchandiseProductDTOs;

    public String getClickUrl() {
        return this.clickUrl;
    }

    public Long getMerchandiseId() {
        return this.merchandiseId;
    }

    public List<ProductDTO> getMerchandiseProductDTOs() {
        return this.merchandiseProductDTOs;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setMerchandiseId(Long merchandiseId) {
        this.merchandiseId = merchandiseId;
    }

    public void setMerchandiseProductDTOs(List<ProductDTO> merchandiseProductDTOs) {
        this.merchandiseProductDTOs = merchandiseProductDTOs;
    }
}
