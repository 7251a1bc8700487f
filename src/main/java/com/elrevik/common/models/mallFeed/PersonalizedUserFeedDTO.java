/*
 * One personalized feed card: a product name, a display image, a click URL, a feed type, a sale
 * reference id, a bought-by count and nested pricing held in a PricingDTO.
 */
package com.elrevik.common.models.mallFeed;

public class PersonalizedUserFeedDTO {
    public String clickUrl;
    public String displayImage;
    public String feedType;
    /**
     * An int, so an unset count reads as 0 and cannot express an unknown value.
     */
    public int peopleBought;
    /**
     * Null until set, so callers that read prices must check it before calling any PricingDTO
     * getter.
     */
    public PricingDTO pricingDTO;
    public String productName;
    public String saleReferenceID;

    public String getClickUrl() {
        return this.clickUrl;
    }

    public String getDisplayImage() {
        return this.displayImage;
    }

    public String getFeedType() {
        return this.feedType;
    }

    public int getPeopleBought() {
        return this.peopleBought;
    }

    /**
     * Returns the same PricingDTO instance, so edits made through it change this card's pricing.
     */
    public PricingDTO getPricingDTO() {
        return this.pricingDTO;
    }

    public String getProductName() {
        return this.productName;
    }

    public String getSaleReferenceID() {
        return this.saleReferenceID;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setDisplayImage(String displayImage) {
        this.displayImage = displayImage;
    }

    public void setFeedType(String feedType) {
        this.feedType = feedType;
    }

    public void setPeopleBought(int peopleBought) {
        this.peopleBought = peopleBought;
    }

    public void setPricingDTO(PricingDTO pricingDTO) {
        this.pricingDTO = pricingDTO;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSaleReferenceID(String saleReferenceID) {
        this.saleReferenceID = saleReferenceID;
    }
}
