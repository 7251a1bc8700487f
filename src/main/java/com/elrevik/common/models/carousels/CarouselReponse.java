/*
 * Serializable wrapper holding a list of CarouselDto items in the carousalItems field, with a
 * plain getter and setter.
 */
package com.elrevik.common.models.carousels;

import java.io.Serializable;
import java.util.List;

public class CarouselReponse implements Serializable {
    public List<CarouselDto> carousalItems;

    public List<CarouselDto> getCarousalItems() {
        return carousalItems;
    }

    public void setCarousalItems(List<CarouselDto> carousalItems) {
        this.carousalItems = carousalItems;
    }
}
