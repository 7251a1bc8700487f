/*
 * Request body for placing a pre-order in a group. It carries the chosen colour and size strings,
 * a sale reference and a source label that defaults to "ONLINE_FORM".
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class PreOrderRequestDTO implements Serializable {

  public String color;
  /**
   * Boxed, so it is null until set.
   */
  public Long groupId;
  /**
   * Each new instance starts with "ONLINE_FORM". Callers only need setPreOrderSource when the
   * source differs, and passing null through the setter clears the default.
   */
  public String preOrderSource = "ONLINE_FORM";
  public String saleReferenceID;

  public String size;

  public String getColor() {
    return color;
  }

  public Long getGroupId() {
    return groupId;
  }

  public String getPreOrderSource() {
    return preOrderSource;
  }

  public String getSaleReferenceID() {
    return saleReferenceID;
  }

  public String getSize() {
    return size;
  }

  public void setColor(String color) {
    this.color = color;
  }

  public void setGroupId(Long groupId) {
    this.groupId = groupId;
  }

  public void setPreOrderSource(String preOrderSource) {
    this.preOrderSource = preOrderSource;
  }

  public void setSaleReferenceID(String saleReferenceID) {
    this.saleReferenceID = saleReferenceID;
  }

  public void setSize(String size) {
    this.size = size;
  }
}
