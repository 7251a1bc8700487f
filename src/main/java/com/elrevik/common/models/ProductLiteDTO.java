/*
 * Holds a product summary: identity, text, links, prices, delivery window, quantity and share
 * details. No field has @SerializedName, so a JSON mapper keyed on field names would use these
 * exact names, and renaming a field would change those keys.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class ProductLiteDTO implements Serializable {

    /**
     * Ids and prices are boxed, so an absent value stays null. Unboxing in arithmetic, such as
     * sellingPrice - mrp, throws NullPointerException when either value is missing.
     */
    public Long productId;

    public String productName;

    public String description;

    public String productUrl;

    public String imageUrl;

    public Double mrp;

    public Double sellingPrice;

    public Double domesticDeliveryCost;

    public Double userCommission;

    /**
     * Primitive ints read 0 when absent, so a missing window reads as 0 to 0 days. The class does
     * not check that minDeliveryDays is at most maxDeliveryDays.
     */
    public int minDeliveryDays;
    public int maxDeliveryDays;

    /**
     * Also 0 when unset, which cannot be told apart from an explicit zero quantity.
     */
    public int quantity;

    /**
     * productShareMessage and productShareUrl are stored as given; nothing here combines them.
     */
    public String productShareMessage;

    public String productShareUrl;

    public String getDescription() {
        return description;
    }

    public Double getDomesticDeliveryCost() {
        return domesticDeliveryCost;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getMaxDeliveryDays() {
        return maxDeliveryDays;
    }

    public int getMinDeliveryDays() {
        return minDeliveryDays;
    }

    public Double getMrp() {
        return mrp;
    }

    public Long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductShareMessage() {
        return productShareMessage;
    }

    public String getProductShareUrl() {
        return productShareUrl;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public int getQuantity() {
        return quantity;
    }

    public Double getSellingPrice() {
        return sellingPrice;
    }

    public Double getUserCommission() {
        return userCommission;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDomesticDeliveryCost(Double domesticDeliveryCost) {
        this.domesticDeliveryCost = domesticDeliveryCost;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMaxDeliveryDays(int maxDeliveryDays) {
        this.maxDeliveryDays = maxDeliveryDays;
    }

    public void setMinDeliveryDays(int minDeliveryDays) {
        this.minDeliveryDays = minDeliveryDays;
    }

    public void setMrp(Double mrp) {
        this.mrp = mrp;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductShareMessage(String productShareMessage) {
        this.productShareMessage = productShareMessage;
    }

    public void setProductShareUrl(String productShareUrl) {
        this.productShareUrl = productShareUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSellingPrice(Double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setUserCommission(Double userCommission) {
        this.userCommission = userCommission;
    }

    /**
     * Omits description, imageUrl and userCommission; every other field is printed, with nulls
     * shown as "null".
     */
    @Override
    public String toString() {
        return "ProductLiteDTO [productId=" + productId + ", productName=" + productName
            + ", productUrl=" + productUrl + ", mrp=" + mrp + ", sellingPrice=" + sellingPrice + ", domesticDeliveryCost=" + domesticDeliveryCost
            + ", minDeliveryDays=" + minDeliveryDays + ", maxDeliveryDays=" + maxDeliveryDays + ", quantity=" + quantity
            + ", productShareMessage=" + productShareMessage + ", productShareUrl=" + productShareUrl + "]";
    }
}
