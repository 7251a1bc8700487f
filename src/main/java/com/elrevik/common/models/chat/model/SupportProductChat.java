package com.elrevik.common.models.chat.model;

import c.g.c.p.a_2;
import c.g.c.p.c_2;

import java.io.Serializable;

/**
 * Chat payload describing a product or order. The boxed Long and Double fields stay null when the
 * key is absent, while isCodEnabled falls back to false.
 */
public class SupportProductChat implements Serializable {

    public SupportProductChat(){
    }

    @c_2("itemId")
    @a_2
    public Long itemId;


    @c_2("mrp")
    @a_2
    public Double mrp;


    /**
     * Primitive boolean, so an absent or null value reads as false, and the getter and setter drop
     * the "is" prefix from the field name.
     */
    @c_2("isCodEnabled")
    @a_2
    public boolean isCodEnabled;


    @c_2("orderId")
    @a_2
    public Long orderId;


    /**
     * Kept apart from orderId, so both can be set, or only one, depending on which order stage the
     * chat refers to.
     */
    @c_2("preOrderId")
    @a_2
    public Long preOrderId;


    @c_2("itemName")
    @a_2
    public String itemName;


    @c_2("itemImage")
    @a_2
    public String itemImage;


    @c_2("sellingPrice")
    @a_2
    public Double sellingPrice;


    /**
     * Free text with no enum check, so callers must compare it exactly.
     */
    @c_2("orderState")
    @a_2
    public String orderState;


    @c_2("clickUrl")
    @a_2
    public String clickUrl;

    @c_2("message")
    @a_2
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
