/*
 * Holds a product's price breakdown as Gson-mapped JSON: MRP, selling price, total paid, and the
 * online, group, wallet, mCash, cutting and discounted amounts as Strings. Two deal fields are
 * typed as Object. All fields are marked @Expose, so they are kept even when Gson is set to
 * serialise only annotated fields.
 */
package com.elrevik.common.models.chat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductPriceDetails {

  /**
   * Every amount here is a String, for example "120.50", and must be parsed before any arithmetic.
   */
  @Expose
  @SerializedName("cuttingDiscountAmount")
  public String cuttingDiscountAmount;
  /**
   * Declared as Object, so Gson decides the runtime type from the JSON: a string becomes a String,
   * a number a Double, and a JSON object a map. Callers must check the type before casting.
   */
  @Expose
  @SerializedName("dealDisplayMessage")
  public Object dealDisplayMessage;
  /**
   * Being an Object, a JSON number such as 123456789012 is read by default Gson as the Double
   * 1.23456789012E11. Callers must convert it to a long themselves before using it as
   * milliseconds.
   */
  @Expose
  @SerializedName("dealEndTimeMillis")
  public Object dealEndTimeMillis;
  @Expose
  @SerializedName("discountedAmount")
  public String discountedAmount;
  @Expose
  @SerializedName("groupDiscount")
  public String groupDiscount;
  /**
   * The JSON key spells the c in lowercase, "mcashDiscountAmount", unlike the mCashDiscount fields
   * of the other price classes.
   */
  @Expose
  @SerializedName("mcashDiscountAmount")
  public String mcashDiscountAmount;
  @Expose
  @SerializedName("mrp")
  public String mrp;
  @Expose
  @SerializedName("onlineDiscount")
  public String onlineDiscount;
  @Expose
  @SerializedName("sellingPrice")
  public String sellingPrice;
  @Expose
  @SerializedName("totalPaidAmount")
  public String totalPaidAmount;
  @Expose
  @SerializedName("walletDiscountAmount")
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
