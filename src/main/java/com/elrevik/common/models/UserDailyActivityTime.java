/*
 * Holds one activity entry: a time span in milliseconds, a timestamp and two id strings. Each is
 * mapped to its JSON key by @SerializedName.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserDailyActivityTime implements Serializable {

    @SerializedName("uuid")
    public String uuId;

    /**
     * Primitive long, so it reads as 0 when the JSON omits the key.
     */
    @SerializedName("timeSpentInMillils")
    public long timeSpentInMillils;

    @SerializedName("timeStamp")
    public long timeStamp;

    /**
     * Sent under the key "xAuthId". The getter and setter use the lowercase-x names getxAuthId and
     * setxAuthId.
     */
    @SerializedName("xAuthId")
    public String xAuthId;

    public long getTimeSpentInMillils() {
        return timeSpentInMillils;
    }

    public void setTimeSpentInMillils(long timeSpentInMillils) {
        this.timeSpentInMillils = timeSpentInMillils;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getUuId() {
        return uuId;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }

    public String getxAuthId() {
        return xAuthId;
    }

    public void setxAuthId(String xAuthId) {
        this.xAuthId = xAuthId;
    }
}
