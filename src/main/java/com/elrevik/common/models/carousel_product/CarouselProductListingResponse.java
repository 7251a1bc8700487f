/*
 * Serializable holder for one carousel listing: an application id, an icon URL and a list of
 * CarouselProductModel entries. The fields are public and also reachable through getters and
 * setters that only return or assign them.
 */
package com.elrevik.common.models.carousel_product;

import java.io.Serializable;
import java.util.ArrayList;

public class CarouselProductListingResponse implements Serializable {
    public String applicationId;
    public ArrayList<CarouselProductModel> carouselSaleProductDTOs;
    public String iconUrl;

    public String getApplicationId() {
        return applicationId;
    }

    public ArrayList<CarouselProductModel> getCarouselSaleProductDTOs() {
        return carouselSaleProductDTOs;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through the getter.
     */
    public void setCarouselSaleProductDTOs(ArrayList<CarouselProductModel> carouselSaleProductDTOs) {
        this.carouselSaleProductDTOs = carouselSaleProductDTOs;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
