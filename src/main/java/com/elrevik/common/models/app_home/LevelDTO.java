/*
 * Serializable per-level statistics record extending BaseModel: a level number, an active user
 * count, an order count, an earning and a sample flag. Each field is bound through Gson to a JSON
 * key of the same name, and the primitive fields default to 0 or false when their key is missing.
 */
package com.elrevik.common.models.app_home;

import com.google.gson.annotations.SerializedName;

import com.elrevik.common.models.BaseModel;

import java.io.Serializable;

public class LevelDTO extends BaseModel implements Serializable {

    @SerializedName("activeUserCount")
    public long activeUserCount;

    @SerializedName("earning")
    public float earning;

    /**
     * The field is isSample but the accessors are isSample() and setSample(), so the JSON key
     * stays isSample while bean-style tools see a property named sample.
     */
    @SerializedName("isSample")
    public boolean isSample;

    @SerializedName("level")
    public long level;


    /**
     * A long primitive, so a missing key and a real zero count both read as 0.
     */
    @SerializedName("orderCount")
    public long orderCount;

    public long getActiveUserCount() {
        return this.activeUserCount;
    }

    public float getEarning() {
        return this.earning;
    }

    public long getLevel() {
        return this.level;
    }

    public long getOrderCount() {
        return this.orderCount;
    }

    public boolean isSample() {
        return this.isSample;
    }

    public void setActiveUserCount(long activeUserCount) {
        this.activeUserCount = activeUserCount;
    }

    public void setEarning(float earning) {
        this.earning = earning;
    }

    public void setLevel(long level) {
        this.level = level;
    }

    public void setOrderCount(long orderCount) {
        this.orderCount = orderCount;
    }

    public void setSample(boolean sample) {
        this.isSample = sample;
    }
}
