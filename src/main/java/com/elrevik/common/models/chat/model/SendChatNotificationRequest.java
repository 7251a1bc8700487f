/*
 * Builds a chat notification request for Gson. It holds an application id, a nested DataMap with
 * subject, message and end-time strings, and either a list of xAuthIds recipients or a sendToAll
 * flag. The nested DataMap is an inner class, so Java code has to create it through an existing
 * request, as request.new DataMap().
 */
package com.elrevik.common.models.chat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendChatNotificationRequest {

  /**
   * An int, so it reads as 0 when it is never set.
   */
  @SerializedName("applicationId")
  @Expose
  public int applicationId;
  @SerializedName("dataMap")
  @Expose
  public DataMap dataMap;
  /**
   * Starts as null. With Gson's default settings a null field is left out of the JSON entirely,
   * not written as null.
   */
  @SerializedName("xAuthIds")
  @Expose
  public List<String> xAuthIds = null;

  /**
   * Defaults to false, so a request targets everyone only if setSendToAll(true) is called.
   */
  @SerializedName("sendToAll")
  @Expose
  public boolean sendToAll = false;

  /**
   * This is an inner, non-static class, so each instance is tied to an enclosing
   * SendChatNotificationRequest. All three of its values are plain strings, including endTime.
   */
  public class DataMap {
    @SerializedName("endTime")
    @Expose
    public String endTime;

    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("subject")
    @Expose
    public String subject;

    public String getEndTime() {
      return endTime;
    }

    public String getMessage() {
      return message;
    }

    public String getSubject() {
      return subject;
    }

    public void setEndTime(String endTime) {
      this.endTime = endTime;
    }

    public void setMessage(String message) {
      this.message = message;
    }

    public void setSubject(String subject) {
      this.subject = subject;
    }
  }

  public int getApplicationId() {
    return applicationId;
  }

  public DataMap getDataMap() {
    return dataMap;
  }

  /**
   * The accessor names keep the field's lowercase x, as getxAuthIds and setxAuthIds.
   */
  public List<String> getxAuthIds() {
    return xAuthIds;
  }

  public boolean isSendToAll() {
    return sendToAll;
  }

  public void setApplicationId(int applicationId) {
    this.applicationId = applicationId;
  }

  public void setDataMap(DataMap dataMap) {
    this.dataMap = dataMap;
  }

  public void setSendToAll(boolean sendToAll) {
    this.sendToAll = sendToAll;
  }

  public void setxAuthIds(List<String> xAuthIds) {
    this.xAuthIds = xAuthIds;
  }
}
