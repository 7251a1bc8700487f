/*
 * Holds one product or order entry for a support chat as a Gson-mapped bean. Its public fields can
 * be read directly or through the matching getters and setters. Each field is bound to a JSON key
 * by @SerializedName and carries @Expose, so it is kept even by a Gson instance that skips
 * unannotated fields. Serializable lets the object pass through Java serialization as a whole.
 */
package com.elrevik.common.models.chat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SupportProductChat implements Serializable {

    public SupportProductChat(){
    }

    @SerializedName("itemId")
    @Expose
    public Long itemId;


    /**
     * Boxed Double, so a missing "mrp" key stays null rather than 0.0, and callers must null-check
     * before doing arithmetic; the same holds for sellingPrice.
     */
    @SerializedName("mrp")
    @Expose
    public Double mrp;


    /**
     * Primitive boolean, so an absent "isCodEnabled" key reads as false and can't be told apart
     * from an explicit false.
     */
    @SerializedName("isCodEnabled")
    @Expose
    public boolean isCodEnabled;


    /**
     * Boxed Long like preOrderId, so either id is null when the JSON leaves it out.
     */
    @SerializedName("orderId")
    @Expose
    public Long orderId;


    @SerializedName("preOrderId")
    @Expose
    public Long preOrderId;


    @SerializedName("itemName")
    @Expose
    public String itemName;


    @SerializedName("itemImage")
    @Expose
    public String itemImage;


    @SerializedName("sellingPrice")
    @Expose
    public Double sellingPrice;


    @SerializedName("orderState")
    @Expose
    public String orderState;


    @SerializedName("clickUrl")
    @Expose
    public String clickUrl;

    @SerializedName("message")
    @Expose
    public String message;

    public String getClickUrl() {
        return this.clickUrl;
    }

    public Long getItemId() {
        return this.itemId;
    }

    public String getItemImage() {
        return this.itemImage;
    }

    public String getItemName() {
        return this.itemName;
    }

    public String getMessage() {
        return this.message;
    }

    public Double getMrp() {
        return this.mrp;
    }

    public Long getOrderId() {
        return this.orderId;
    }

    public String getOrderState() {
        return this.orderState;
    }

    public Long getPreOrderId() {
        return this.preOrderId;
    }

    public Double getSellingPrice() {
        return this.sellingPrice;
    }

    /**
     * The getter shares the field's name, which Java allows; the setter drops the "is" prefix and
     * is named setCodEnabled.
     */
    public boolean isCodEnabled() {
        return this.isCodEnabled;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setCodEnabled(boolean isCodEnabled) {
        this.isCodEnabled = isCodEnabled;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMrp(Double mrp) {
        this.mrp = mrp;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setPreOrderId(Long preOrderId) {
        this.preOrderId = preOrderId;
    }

    public void setSellingPrice(Double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }
}
