package com.elrevik.common.models.chat.model;

import c.g.c.p.a_2;
import c.g.c.p.c_2;

/**
 * Card of order and delivery agent details; every value, prices included, is held as a String
 * exactly as the JSON carries it.
 */
public class OrderConfirmationAgentCard {

  @a_2
  @c_2("address")
  public String address;
  @a_2
  @c_2("agentName")
  public String agentName;
  @a_2
  @c_2("contactNumber")
  public String contactNumber;
  @a_2
  @c_2("itemId")
  public String itemId;
  @a_2
  @c_2("itemImage")
  public String itemImage;
  @a_2
  @c_2("itemName")
  public String itemName;
  /**
   * Kept as text, so any arithmetic on mrp or sellingPrice needs parsing first and must handle
   * null or non-numeric values.
   */
  @a_2
  @c_2("mrp")
  public String mrp;
  @a_2
  @c_2("orderId")
  public String orderId;
  /**
   * The JSON key is orderStatus while the field and its accessors say orderState, so renaming the
   * field does not change the wire name.
   */
  @a_2
  @c_2("orderStatus")
  public String orderState;
  @a_2
  @c_2("payboardEncodedId")
  public String payboardEncodedId;
  @a_2
  @c_2("recordId")
  public String recordId;
  @a_2
  @c_2("sellingPrice")
  public String sellingPrice;
  @a_2
  @c_2("userName")
  public String userName;

  public String getAddress() {
    return address;
  }

  public String getAgentName() {
    return agentName;
  }

  public String getContactNumber() {
    return contactNumber;
  }

  public String getItemId() {
    return itemId;
  }

  public String getItemImage() {
    return itemImage;
  }

  public String getItemName() {
    return itemName;
  }

  public String getMrp() {
    return mrp;
  }

  public String getOrderId() {
    return orderId;
  }

  public String getOrderState() {
    return orderState;
  }

  public String getPayboardEncodedId() {
    return payboardEncodedId;
  }

  public String getRecordId() {
    return recordId;
  }

  public String getSellingPrice() {
    return sellingPrice;
  }

  public String getUserName() {
    return userName;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setAgentName(String agentName) {
    this.agentName = agentName;
  }

  public void setContactNumber(String contactNumber) {
    this.contactNumber = contactNumber;
  }

  public void setItemId(String itemId) {
    this.itemId = itemId;
  }

  public void setItemImage(String itemImage) {
    this.itemImage = itemImage;
  }

  public void setItemName(String itemName) {
    this.itemName = itemName;
  }

  public void setMrp(String mrp) {
    this.mrp = mrp;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public void setOrderState(String orderState) {
    this.orderState = orderState;
  }

  public void setPayboardEncodedId(String payboardEncodedId) {
    this.payboardEncodedId = payboardEncodedId;
  }

  public void setRecordId(String recordId) {
    this.recordId = recordId;
  }

  public void setSellingPrice(String sellingPrice) {
    this.sellingPrice = sellingPrice;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }
}
