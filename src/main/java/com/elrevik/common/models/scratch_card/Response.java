/*
 * Carries a request outcome as public Serializable fields with matching accessors: a
 * RequestStatus, optional success and fail messages, and two boxed times.
 */
package com.elrevik.common.models.scratch_card;

import java.io.Serializable;

public class Response implements Serializable {
    /**
     * Declared explicitly so Java serialization uses 1L instead of a value derived from the class
     * shape; no other class here declares one.
     */
    public static final long serialVersionUID = 1L;
    /**
     * Starts as SUCCESS, so a new Response reports success until setRequestStatus changes it.
     */
    public RequestStatus requestStatus = RequestStatus.SUCCESS;
    /**
     * Boxed Long, so null means unset here, unlike ScratchcardDTO's primitive long, which reads 0
     * when unset.
     */
    public Long offerEndTimeMillis;
    public Long nextOfferTimeMillis;
    public String successMessage;
    public String failMessage;

    public String getFailMessage() {
        return failMessage;
    }

    public Long getNextOfferTimeMillis() {
        return nextOfferTimeMillis;
    }

    public Long getOfferEndTimeMillis() {
        return offerEndTimeMillis;
    }

    public RequestStatus getRequestStatus() {
        return requestStatus;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setFailMessage(String failMessage) {
        this.failMessage = failMessage;
    }

    public void setNextOfferTimeMillis(Long nextOfferTimeMillis) {
        this.nextOfferTimeMillis = nextOfferTimeMillis;
    }

    public void setOfferEndTimeMillis(Long offerEndTimeMillis) {
        this.offerEndTimeMillis = offerEndTimeMillis;
    }

    public void setRequestStatus(RequestStatus requestStatus) {
        this.requestStatus = requestStatus;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * Leaves out both time fields, so two responses that differ only in their times print the
     * same.
     */
    @Override public String toString() {
        return "Response [requestStatus=" + requestStatus + ", successMessage=" + successMessage
            + ", failMessage=" + failMessage + "]";
    }
}
