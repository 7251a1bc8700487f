/*
 * Holds the details of an order confirmation card as Gson-mapped JSON fields: the agent, contact
 * and address, the item, its prices and the order and record ids. Every value is a String,
 * including both prices, so nothing here parses or checks numbers. Each field is public and also
 * has a getter and setter, so callers can read or write it either way.
 */
package com.elrevik.common.models.chat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderConfirmationAgentCard {

  @Expose
  @SerializedName("address")
  public String address;
  @Expose
  @SerializedName("agentName")
  public String agentName;
  @Expose
  @SerializedName("contactNumber")
  public String contactNumber;
  @Expose
  @SerializedName("itemId")
  public String itemId;
  @Expose
  @SerializedName("itemImage")
  public String itemImage;
  @Expose
  @SerializedName("itemName")
  public String itemName;
  /**
   * The MRP is kept as raw text, for example "499.00", so callers must parse it before comparing
   * it with sellingPrice.
   */
  @Expose
  @SerializedName("mrp")
  public String mrp;
  @Expose
  @SerializedName("orderId")
  public String orderId;
  /**
   * The JSON key is "orderStatus" but the Java field and its accessors use orderState. Renaming
   * the field does not affect the JSON, but changing the annotation does.
   */
  @Expose
  @SerializedName("orderStatus")
  public String orderState;
  @Expose
  @SerializedName("payboardEncodedId")
  public String payboardEncodedId;
  @Expose
  @SerializedName("recordId")
  public String recordId;
  @Expose
  @SerializedName("sellingPrice")
  public String sellingPrice;
  @Expose
  @SerializedName("userName")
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

  /**
   * Returns the value Gson read from the "orderStatus" key, or whatever setOrderState last stored.
   */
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
