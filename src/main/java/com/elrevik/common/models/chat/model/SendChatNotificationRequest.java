package com.elrevik.common.models.chat.model;

import c.g.c.p.a_2;
import c.g.c.p.c_2;

import java.util.List;

/**
 * Push notification request; with sendToAll false the xAuthIds list picks the recipients.
 */
public class SendChatNotificationRequest {

  @c_2("applicationId")
  @a_2
  public int applicationId;
  @c_2("dataMap")
  @a_2
  public DataMap dataMap;
  @c_2("xAuthIds")
  @a_2
  public List<String> xAuthIds = null;

  /**
   * Defaults to false, so a broadcast only happens when set explicitly.
   */
  @c_2("sendToAll")
  @a_2
  public boolean sendToAll = false;

  /**
   * Inner non-static class, so creating one needs an enclosing SendChatNotificationRequest.
   */
  public class DataMap {
    @c_2("endTime")
    @a_2
    public String endTime;

    @c_2("message")
    @a_2
    public String message;

    @c_2("subject")
    @a_2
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
