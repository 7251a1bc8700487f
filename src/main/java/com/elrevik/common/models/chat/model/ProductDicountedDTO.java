/*
 * Gives one set of price figures for a product: marked and selling price, the amount the user will
 * pay, and group, wallet and mCash discounts. Each value is a boxed Double.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class ProductDicountedDTO implements Serializable {

  /**
   * Every field here is a boxed Double that starts as null. Unboxing an unset field into a double
   * throws NullPointerException.
   */
  public Double groupDiscount;
  public Double markedPrice;
  public Double sellingPrice;
  public Double userWillPayAmount;
  public Double walletDiscount;
  /**
   * The accessors keep the field's exact casing, as getmCashDiscount and setmCashDiscount, rather
   * than capitalising the leading m.
   */
  public Double mCashDiscount;

  public Double getGroupDiscount() {
    return groupDiscount;
  }

  public Double getMarkedPrice() {
    return markedPrice;
  }

  public Double getSellingPrice() {
    return sellingPrice;
  }

  public Double getUserWillPayAmount() {
    return userWillPayAmount;
  }

  public Double getWalletDiscount() {
    return walletDiscount;
  }

  public Double getmCashDiscount() {
    return mCashDiscount;
  }

  public void setGroupDiscount(Double groupDiscount) {
    this.groupDiscount = groupDiscount;
  }

  public void setMarkedPrice(Double markedPrice) {
    this.markedPrice = markedPrice;
  }

  public void setSellingPrice(Double sellingPrice) {
    this.sellingPrice = sellingPrice;
  }

  public void setUserWillPayAmount(Double userWillPayAmount) {
    this.userWillPayAmount = userWillPayAmount;
  }

  public void setWalletDiscount(Double walletDiscount) {
    this.walletDiscount = walletDiscount;
  }

  public void setmCashDiscount(Double mCashDiscount) {
    this.mCashDiscount = mCashDiscount;
  }

}
