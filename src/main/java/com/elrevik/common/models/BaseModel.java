/*
 * Common response envelope holding a server message and a numeric httpStatus, which
 * AdCampaignResponseModel and AuthenticationResponseModel extend to add their data.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseModel implements Serializable {
    @SerializedName(value = "message")
    public String message;
    @SerializedName(value = "httpStatus")
    public long httpStatus;

    public long getHttpStatus() {
        return httpStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setHttpStatus(long httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
