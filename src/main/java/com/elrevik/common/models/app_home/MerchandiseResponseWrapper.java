/*
 * Serializable response that pairs a list of ImageCarouselDTO banners with a list of
 * TrendingMerchandiseProductsResponseWrapper carousels, each of which holds its own product list.
 * Both lists are stored and returned by reference, so changes made through a getter's result are
 * seen by this object.
 */
package com.elrevik.common.models.app_home;

import com.elrevik.common.models.carousels.ImageCarouselDTO;

import java.io.Serializable;
import java.util.List;

public class MerchandiseResponseWrapper implements Serializable {

    public List<ImageCarouselDTO> merchandiseBannerDTOs;
    public List<TrendingMerchandiseProductsResponseWrapper> merchandiseCarouselProductDTOs;

    public List<ImageCarouselDTO> getMerchandiseBannerDTOs() {
        return this.merchandiseBannerDTOs;
    }

    public List<TrendingMerchandiseProductsResponseWrapper> getMerchandiseCarouselProductDTOs() {
        return this.merchandiseCarouselProductDTOs;
    }

    public void setMerchandiseBannerDTOs(List<ImageCarouselDTO> merchandiseBannerDTOs) {
        this.merchandiseBannerDTOs = merchandiseBannerDTOs;
    }

    public void setMerchandiseCarouselProductDTOs(List<TrendingMerchandiseProductsResponseWrapper> merchandiseCarouselProductDTOs) {
        this.merchandiseCarouselProductDTOs = merchandiseCarouselProductDTOs;
    }


    }
