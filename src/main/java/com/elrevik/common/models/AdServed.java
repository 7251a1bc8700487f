/*
 * Records one ad being served: ad id, serve time, app name, source, user full name, uuid and
 * xAuthId, each mapped by a Gson key. The public fields are also exposed through plain getters and
 * setters, none of which validate or transform values.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdServed implements Serializable {
    /**
     * A fixed serialVersionUID keeps the Java serialization form stable while it stays 1L and the
     * fields stay compatible.
     */
    public static final long serialVersionUID = 1L;



    @SerializedName(value = "adId")
    public String adId;
    @SerializedName(value = "adServedTime")
    public long adServedTime;
    @SerializedName(value = "appName")
    public String appName;
    @SerializedName(value = "source")
    public String source;
    @SerializedName(value = "userFullName")
    public String userFullName;
    /**
     * The JSON key is lowercase uuid, while the field and its accessors use uuId.
     */
    @SerializedName(value = "uuid")
    public String uuId;
    @SerializedName(value = "xAuthId")
    public String xAuthId;

    public String getAdId() {
        return adId;
    }

    public long getAdServedTime() {
        return adServedTime;
    }

    public String getAppName() {
        return appName;
    }

    public String getSource() {
        return source;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public String getUuId() {
        return uuId;
    }

    public String getxAuthId() {
        return xAuthId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdServedTime(long adServedTime) {
        this.adServedTime = adServedTime;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }

    public void setxAuthId(String xAuthId) {
        this.xAuthId = xAuthId;
    }

    /**
     * Static accessor for the constant; it reads no instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
