/*
 * Reports the outcome of a request as a status string with separate success and failure messages.
 * Nothing here ties the status to which message is filled, so both messages may be set or both may
 * be null.
 */
package com.elrevik.common.models.quiztimings;

import java.io.Serializable;

public class Response implements Serializable {

    /**
     * Fixed at 1L, as in GameData, rather than left for Java to compute.
     */
    public static final long serialVersionUID = 1L;
    public String requestStatus;
    public String successMessage;
    public String failMessage;

    public String getFailMessage() {
        return failMessage;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setFailMessage(String failMessage) {
        this.failMessage = failMessage;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
