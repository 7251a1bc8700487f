/*
 * Result payload for a request action: a RequestStatus and a failure message.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class RequestActionData implements Serializable {

  public String failMessage;
  /**
   * Null until set. Reading it in a switch before then throws NullPointerException.
   */
  public RequestStatus requestStatus;
  
  public String getFailMessage() {
    return failMessage;
  }
  public RequestStatus getRequestStatus() {
    return requestStatus;
  }
  public void setFailMessage(String failMessage) {
    this.failMessage = failMessage;
  }
  public void setRequestStatus(RequestStatus requestStatus) {
    this.requestStatus = requestStatus;
  }
  
}
