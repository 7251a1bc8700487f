/*
 * Serializable record for one product shown in a product carousel: its name, image and click URLs,
 * selling and discounted prices, cash-back and people-bought messages, an on-offer flag and a
 * CarouselProductType. Every field is public and also reachable through getters and setters that
 * do nothing beyond read or assign.
 */
package com.elrevik.common.models.carousel_product;

import java.io.Serializable;

public class CarouselProductModel implements Serializable {
    public String cashBackMessage;
    public String clickUrl;
    /**
     * Prices are kept as strings exactly as given; nothing here parses, formats or compares them
     * with sellingPrice.
     */
    public String discountedPrice;
    public String imageUrl;
    public String name;
    /**
     * Defaults to false until setOnOffer is called, and nothing ties it to whether discountedPrice
     * is filled.
     */
    public boolean onOffer;
    public String peopleBoughtMessage;
    /**
     * Null until set; otherwise one of VIDEO, LIVE or NORMAL.
     */
    public CarouselProductType saleType;
    public String sellingPrice;

    public CarouselProductModel() {
    }

    public String getCashBackMessage() {
        return cashBackMessage;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getPeopleBoughtMessage() {
        return peopleBoughtMessage;
    }

    public CarouselProductType getSaleType() {
        return saleType;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public boolean isOnOffer() {
        return onOffer;
    }

    public void setCashBackMessage(String cashBackMessage) {
        this.cashBackMessage = cashBackMessage;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setDiscountedPrice(String discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnOffer(boolean onOffer) {
        this.onOffer = onOffer;
    }

    public void setPeopleBoughtMessage(String peopleBoughtMessage) {
        this.peopleBoughtMessage = peopleBoughtMessage;
    }

    public void setSaleType(CarouselProductType saleType) {
        this.saleType = saleType;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }
}
