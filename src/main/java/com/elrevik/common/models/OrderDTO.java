/*
 * Holds an order's totalAmount, purchasedBcoins and orderState.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class OrderDTO implements Serializable {
    /**
     * These fields are boxed Doubles and may be null. Unboxing a null one into a double throws
     * NullPointerException.
     */
    public Double totalAmount;
    public Double purchasedBcoins;
    public OrderState orderState;

    public OrderState getOrderState() {
        return orderState;
    }

    public void setOrderState(OrderState orderState) {
        this.orderState = orderState;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Double getPurchasedBcoins() {
        return purchasedBcoins;
    }

    public void setPurchasedBcoins(Double purchasedBcoins) {
        this.purchasedBcoins = purchasedBcoins;
    }
}
