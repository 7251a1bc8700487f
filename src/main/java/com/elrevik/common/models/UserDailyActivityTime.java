package com.elrevik.common.models;

import c.g.c.p.c_2;

import java.io.Serializable;

/**
 * One activity-time record keyed by the JSON names on each field; the Java name uuId maps to
 * "uuid".
 */
public class UserDailyActivityTime implements Serializable {

    @c_2("uuid")
    public String uuId;

    /**
     * The JSON key keeps the "Millils" spelling, so renaming the annotation value would stop this
     * field from binding.
     */
    @c_2("timeSpentInMillils")
    public long timeSpentInMillils;

    /**
     * A primitive long, so a record with no timestamp reads as 0 instead of null.
     */
    @c_2("timeStamp")
    public long timeStamp;

    @c_2("xAuthId")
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
