package com.elrevik.common.models.chat.model;

import c.g.c.p.a_2;
import c.g.c.p.c_2;

/**
 * Price summary with amounts as strings; the deal fields are typed Object because their JSON type
 * is not fixed here.
 */
public class ProductPriceDetails {

  @a_2
  @c_2("cuttingDiscountAmount")
  public String cuttingDiscountAmount;
  @a_2
  @c_2("dealDisplayMessage")
  public Object dealDisplayMessage;
  /**
   * Whatever the JSON holds comes through as the parser chooses, so callers must check the runtime
   * type before treating it as milliseconds.
   */
  @a_2
  @c_2("dealEndTimeMillis")
  public Object dealEndTimeMillis;
  @a_2
  @c_2("discountedAmount")
  public String discountedAmount;
  @a_2
  @c_2("groupDiscount")
  public String groupDiscount;
  @a_2
  @c_2("mcashDiscountAmount")
  public String mcashDiscountAmount;
  @a_2
  @c_2("mrp")
  public String mrp;
  @a_2
  @c_2("onlineDiscount")
  public String onlineDiscount;
  @a_2
  @c_2("sellingPrice")
  public String sellingPrice;
  @a_2
  @c_2("totalPaidAmount")
  public String totalPaidAmount;
  @a_2
  @c_2("walletDiscountAmount")
  public String walletDiscountAmount;

  public String getCuttingDiscountAmount() {
    return cuttingDiscountAmount;
  }

  public Object getDealDisplayMessage() {
    return dealDisplayMessage;
  }

  public Object getDealEndTimeMillis() {
    return dealEndTimeMillis;
  }

  public String getDiscountedAmount() {
    return discountedAmount;
  }

  public String getGroupDiscount() {
    return groupDiscount;
  }

  public String getMcashDiscountAmount() {
    return mcashDiscountAmount;
  }

  public String getMrp() {
    return mrp;
  }

  public String getOnlineDiscount() {
    return onlineDiscount;
  }

  public String getSellingPrice() {
    return sellingPrice;
  }

  public String getTotalPaidAmount() {
    return totalPaidAmount;
  }

  public String getWalletDiscountAmount() {
    return walletDiscountAmount;
  }

  public void setCuttingDiscountAmount(String cuttingDiscountAmount) {
    this.cuttingDiscountAmount = cuttingDiscountAmount;
  }

  public void setDealDisplayMessage(Object dealDisplayMessage) {
    this.dealDisplayMessage = dealDisplayMessage;
  }

  public void setDealEndTimeMillis(Object dealEndTimeMillis) {
    this.dealEndTimeMillis = dealEndTimeMillis;
  }

  public void setDiscountedAmount(String discountedAmount) {
    this.discountedAmount = discountedAmount;
  }

  public void setGroupDiscount(String groupDiscount) {
    this.groupDiscount = groupDiscount;
  }

  public void setMcashDiscountAmount(String mcashDiscountAmount) {
    this.mcashDiscountAmount = mcashDiscountAmount;
  }

  public void setMrp(String mrp) {
    this.mrp = mrp;
  }

  public void setOnlineDiscount(String onlineDiscount) {
    this.onlineDiscount = onlineDiscount;
  }

  public void setSellingPrice(String sellingPrice) {
    this.sellingPrice = sellingPrice;
  }

  public void setTotalPaidAmount(String totalPaidAmount) {
    this.totalPaidAmount = totalPaidAmount;
  }

  public void setWalletDiscountAmount(String walletDiscountAmount) {
    this.walletDiscountAmount = walletDiscountAmount;
  }
}
