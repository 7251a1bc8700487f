/*
 * Carries a single order-state string in a Serializable request object.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class OrderStateRequest implements Serializable {
  public String orderState;
  public String getOrderState() {
    return orderState;
  }
  public void setOrderState(String orderState) {
    this.orderState = orderState;
  }
}
