/*
 * Wraps a post-eligibility result under the JSON key "data", on top of whatever BaseModel
 * contributes. The nested holder carries the eligible flag, a message and two add-money URL
 * strings.
 */
package com.elrevik.common.models.chat.model;

import com.google.gson.annotations.SerializedName;

import com.elrevik.common.models.BaseModel;

import java.io.Serializable;

public class PostEligiblityResponse extends BaseModel implements Serializable {

  /**
   * Stays null when the JSON has no "data" key, so getData() callers need to check for null.
   */
  @SerializedName("data")
  public PostEligiblityData data;

  /**
   * This is an inner, non-static class, so each instance created in Java holds a reference to an
   * enclosing PostEligiblityResponse. Java serialization writes that enclosing object along with
   * it.
   */
  public class PostEligiblityData implements Serializable {

    @SerializedName("addMoneyBaseUrl")
    public String addMoneyBaseUrl;
    @SerializedName("addMoneyUrl")
    public String addMoneyUrl;
    /**
     * Maps the JSON key "isEligible". The accessors follow the boolean bean pattern as
     * isEligible() and setEligible().
     */
    @SerializedName("isEligible")
    public boolean isEligible;
    @SerializedName("message")
    public String message;

    public String getAddMoneyBaseUrl() {
      return addMoneyBaseUrl;
    }
    
    public String getAddMoneyUrl() {
      return addMoneyUrl;
    }

    public String getMessage() {
      return message;
    }

    public boolean isEligible() {
      return isEligible;
    }

    public void setAddMoneyBaseUrl(String addMoneyBaseUrl) {
      this.addMoneyBaseUrl = addMoneyBaseUrl;
    }

    public void setAddMoneyUrl(String addMoneyUrl) {
      this.addMoneyUrl = addMoneyUrl;
    }

    public void setEligible(boolean isEligible) {
      this.isEligible = isEligible;
    }

    public void setMessage(String message) {
      this.message = message;
    }
  }

  public PostEligiblityData getData() {
    return data;
  }

  public void setData(PostEligiblityData data) {
    this.data = data;
  }
}
