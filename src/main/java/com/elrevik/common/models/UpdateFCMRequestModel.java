/*
 * Wraps one string under the JSON key "notificationId" for a request; the value is stored and
 * returned unchanged.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateFCMRequestModel implements Serializable {

    @SerializedName("notificationId")
    public String notificationId;

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }
}
