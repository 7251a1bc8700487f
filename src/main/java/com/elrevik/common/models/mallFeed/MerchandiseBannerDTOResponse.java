/*
 * Serializable wrapper around a list of banners; the getter returns the stored list itself, which
 * stays null until it is set.
 */
package com.elrevik.common.models.mallFeed;

import java.io.Serializable;
import java.util.List;

public class MerchandiseBannerDTOResponse implements Serializable {

    public List<MerchandiseBannerDTO> merchandiseBannerDTOs;

    public List<MerchandiseBannerDTO> getMerchandiseBannerDTOs() {
        return merchandiseBannerDTOs;
    }

    public void setMerchandiseBannerDTOs(List<MerchandiseBannerDTO> merchandiseBannerDTOs) {
        this.merchandiseBannerDTOs = merchandiseBannerDTOs;
    }

}
