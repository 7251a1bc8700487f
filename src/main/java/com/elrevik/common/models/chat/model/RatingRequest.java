/*
 * Request carrying a float rating, an action string and numeric order and record ids.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class RatingRequest implements Serializable {
  public String action;
  public long order_id;
  /**
   * The primitive fields default to 0 or 0.0f, so an unset rating or id cannot be told apart from
   * a real zero.
   */
  public float rating;
  public long record_id;
  public String getAction() {
    return action;
  }
  public long getOrder_id() {
    return order_id;
  }
  public float getRating() {
    return rating;
  }
  public long getRecord_id() {
    return record_id;
  }
  public void setAction(String action) {
    this.action = action;
  }
  public void setOrder_id(long order_id) {
    this.order_id = order_id;
  }
  public void setRating(float rating) {
    this.rating = rating;
  }
  public void setRecord_id(long record_id) {
    this.record_id = record_id;
  }
  
}
