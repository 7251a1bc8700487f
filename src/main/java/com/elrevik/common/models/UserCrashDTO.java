/*
 * Gathers one failed sign-in attempt field by field through its setters into a serializable
 * record. Any string never set stays null, and eventFiredTime stays 0.
 */
package com.elrevik.common.models;

import java.io.Serializable;

/** A failed sign-in's record: the request (plain and encrypted), the phone and the raw response. */
public class UserCrashDTO implements Serializable {

    public String id;
    public long eventFiredTime;
    public String source;
    /**
     * requestData and requestDataENC describe the same request, plain and encrypted, so the two
     * should come from one attempt.
     */
    public String requestData;
    public String userPhone;
    public String requestDataENC;
    /**
     * The server's reply is kept as raw text and never parsed here.
     */
    public String responseData;

    public void setId(String id) {
        this.id = id;
    }

    public void setEventFiredTime(long eventFiredTime) {
        this.eventFiredTime = eventFiredTime;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setRequestData(String requestData) {
        this.requestData = requestData;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setRequestDataENC(String requestDataENC) {
        this.requestDataENC = requestDataENC;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }
}
