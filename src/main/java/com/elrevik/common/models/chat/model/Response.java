package com.elrevik.common.models.chat.model;

import java.io.Serializable;

/**
 * Generic result carrying status, one of two messages, and an error code.
 */
public class Response implements Serializable{
	
  /**
   * Fixed at 1 so serialized instances stay readable until the fields change incompatibly.
   */
  public static final long serialVersionUID = 1L;

  public RequestStatus requestStatus;
	public String successMessage;
	public String failMessage;
	public ErrorCodes errorCode;
	
  /**
   * @return the errorCode
   */
  public ErrorCodes getErrorCode() {
    return errorCode;
  }
  /**
   * @return the failMessage
   */
  public String getFailMessage() {
    return failMessage;
  }
  /**
   * @return the requestStatus
   */
  public RequestStatus getRequestStatus() {
    return requestStatus;
  }
  /**
   * @return the successMessage
   */
  public String getSuccessMessage() {
    return successMessage;
  }
  /**
   * @param errorCode the errorCode to set
   */
  public void setErrorCode(ErrorCodes errorCode) {
    this.errorCode = errorCode;
  }
  /**
   * @param failMessage the failMessage to set
   */
  public void setFailMessage(String failMessage) {
    this.failMessage = failMessage;
  }
  /**
   * @param requestStatus the requestStatus to set
   */
  public void setRequestStatus(RequestStatus requestStatus) {
    this.requestStatus = requestStatus;
  }
  /**
   * @param successMessage the successMessage to set
   */
  public void setSuccessMessage(String successMessage) {
    this.successMessage = successMessage;
  }

  @Override
  public String toString() {
    // Prints every field, including nulls shown as the text null.
    return "Response [requestStatus=" + requestStatus + ", successMessage=" + successMessage +
        ", failMessage=" + failMessage + ", errorCode=" + errorCode + "]";
  }

}
