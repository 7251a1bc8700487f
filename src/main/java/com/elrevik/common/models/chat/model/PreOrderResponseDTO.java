/*
 * Holds the reply to a pre-order: a message, a phone number, the pre-order id and a
 * WhatsApp-related value.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class PreOrderResponseDTO implements Serializable {

  public String message;
  /**
   * Typed as a String rather than a boolean, so callers read its text value as it is.
   */
  public String orderOnWhatsapp;
  public String phone;
  public String preOrderId;

  public String getMessage() {
    return message;
  }

  public String getOrderOnWhatsapp() {
    return orderOnWhatsapp;
  }

  public String getPhone() {
    return phone;
  }

  public String getPreOrderId() {
    return preOrderId;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setOrderOnWhatsapp(String orderOnWhatsapp) {
    this.orderOnWhatsapp = orderOnWhatsapp;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setPreOrderId(String preOrderId) {
    this.preOrderId = preOrderId;
  }
}
