/*
 * Holds one expired group item: an id, a product image and name, a selling price and an order
 * state, each kept as a String. It is a Serializable bean, and GroupExpiredWrapperDTO gathers
 * these items into a list.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class GroupExpiredItemDTO implements Serializable {
    public String id;
    public String productImage;
    public String productName;
    /**
     * The price is a String, so no number parsing or rounding happens here; its format is whatever
     * the sender supplied.
     */
    public String sellingPrice;
    public String orderState;

    public String getId() {
        return id;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductName() {
        return productName;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }
}
