/*
 * Serializable campaign summary with display text, a target URL, an image URL, a name, two prices,
 * an id and an AdsType. All of these are public fields that also have plain getters and setters.
 */
package com.elrevik.common.models.ads;

import java.io.Serializable;

public class CampaignLiteDto implements Serializable {
    public String campaignText;
    public String campaignURL;
    public String imageUrl;
    public String name;
    /**
     * Both prices are boxed Double, so either can be null when unset rather than zero, and
     * unboxing a null into a double throws NullPointerException.
     */
    public Double discountPrice;
    public Double sellingPrice;
    /**
     * Boxed Long, so a new instance has a null id until one is set.
     */
    public Long id;
    /**
     * Holds the enum constant itself; AdsType.value() gives its integer code and AdsType.get turns
     * a code back into the constant.
     */
    public AdsType adsType;

    public AdsType getAdsType() {
        return this.adsType;
    }

    public String getCampaignText() {
        return this.campaignText;
    }

    public String getCampaignURL() {
        return this.campaignURL;
    }

    public Double getDiscountPrice() {
        return this.discountPrice;
    }

    public Long getId() {
        return this.id;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getName() {
        return this.name;
    }

    public Double getSellingPrice() {
        return this.sellingPrice;
    }

    public void setAdsType(AdsType adsType) {
        this.adsType = adsType;
    }

    public void setCampaignText(String campaignText) {
        this.campaignText = campaignText;
    }

    public void setCampaignURL(String campaignURL) {
        this.campaignURL = campaignURL;
    }

    public void setDiscountPrice(Double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSellingPrice(Double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }
}
