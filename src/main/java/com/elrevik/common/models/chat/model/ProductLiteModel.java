/*
 * Describes a product in short form: ids, name, description, image and video strings, the same six
 * price fields as ProductDicountedDTO, and a map of Long ids to ProductDicountedDTO price sets.
 * Colour and size choices sit in two lists and two maps. Getters return the stored collections
 * themselves and setters replace them with the caller's objects, so changes made through either
 * side are shared.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductLiteModel implements Serializable {

  /**
   * Unlike the next map and the two lists, this one has no initializer, so it is null until
   * setColorSizeHash is called. Code that iterates it must check for null.
   */
  public Map<String, List<String>> colorSizeHash;
  /**
   * Starts as an empty HashMap, so callers can put entries into it straight away without calling
   * the setter first.
   */
  public Map<String, String> colorSizeItemHash = new HashMap<String, String>();
  public String description;
  public Double groupDiscount;
  /**
   * Keyed by a Long id, with each value holding the same six price fields that this class also
   * stores directly. It is null until set.
   */
  public Map<Long, ProductDicountedDTO> groupDiscountForAllItems;
  public String image;
  public Long itemId;
  public Double markedPrice;
  public Double mCashDiscount;
  public Long productId;
  public String productName;
  /**
   * Starts as an empty ArrayList. getSelectableColor returns this same list, so additions through
   * the getter change this object.
   */
  public List<String> selectableColor = new ArrayList<String>();
  public List<String> selectableSize = new ArrayList<String>();
  public Double sellingPrice;
  public Double userWillPayAmount;
  public String videoUrl;
  public Double walletDiscount;

  /**
   * Returns the stored map, which may be null, rather than a copy.
   */
  public Map<String, List<String>> getColorSizeHash() {
    return colorSizeHash;
  }

  /**
   * Returns the live map, so changes made through it are seen by every holder of this model.
   */
  public Map<String, String> getColorSizeItemHash() {
    return colorSizeItemHash;
  }

  public String getDescription() {
    return description;
  }

  public Double getGroupDiscount() {
    return groupDiscount;
  }

  public Map<Long, ProductDicountedDTO> getGroupDiscountForAllItems() {
    return groupDiscountForAllItems;
  }

  public String getImage() {
    return image;
  }

  public Long getItemId() {
    return itemId;
  }

  public Double getMarkedPrice() {
    return markedPrice;
  }

  public Long getProductId() {
    return productId;
  }

  public String getProductName() {
    return productName;
  }

  public List<String> getSelectableColor() {
    return selectableColor;
  }

  public List<String> getSelectableSize() {
    return selectableSize;
  }

  public Double getSellingPrice() {
    return sellingPrice;
  }

  public Double getUserWillPayAmount() {
    return userWillPayAmount;
  }

  public String getVideoUrl() {
    return videoUrl;
  }

  public Double getWalletDiscount() {
    return walletDiscount;
  }

  public Double getmCashDiscount() {
    return mCashDiscount;
  }

  public void setColorSizeHash(Map<String, List<String>> colorSizeHash) {
    this.colorSizeHash = colorSizeHash;
  }

  /**
   * Replaces the initial empty map and can set it to null, after which getColorSizeItemHash
   * returns null.
   */
  public void setColorSizeItemHash(Map<String, String> colorSizeItemHash) {
    this.colorSizeItemHash = colorSizeItemHash;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setGroupDiscount(Double groupDiscount) {
    this.groupDiscount = groupDiscount;
  }

  public void setGroupDiscountForAllItems(Map<Long, ProductDicountedDTO> groupDiscountForAllItems) {
    this.groupDiscountForAllItems = groupDiscountForAllItems;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public void setItemId(Long itemId) {
    this.itemId = itemId;
  }

  public void setMarkedPrice(Double markedPrice) {
    this.markedPrice = markedPrice;
  }

  public void setProductId(Long productId) {
    this.productId = productId;
  }

  public void setProductName(String productName) {
    this.productName = productName;
  }

  /**
   * Stores the caller's list without copying, so later changes to that list show up here.
   */
  public void setSelectableColor(List<String> selectableColor) {
    this.selectableColor = selectableColor;
  }

  /**
   * Like setSelectableColor, this keeps the caller's list itself and may replace the initial empty
   * list with null.
   */
  public void setSelectableSize(List<String> selectableSize) {
    this.selectableSize = selectableSize;
  }

  public void setSellingPrice(Double sellingPrice) {
    this.sellingPrice = sellingPrice;
  }

  public void setUserWillPayAmount(Double userWillPayAmount) {
    this.userWillPayAmount = userWillPayAmount;
  }

  public void setVideoUrl(String videoUrl) {
    this.videoUrl = videoUrl;
  }

  public void setWalletDiscount(Double walletDiscount) {
    this.walletDiscount = walletDiscount;
  }

  public void setmCashDiscount(Double mCashDiscount) {
    this.mCashDiscount = mCashDiscount;
  }

}
