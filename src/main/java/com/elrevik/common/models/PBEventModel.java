/*
 * Records one event with a user id, event name, fire time and notification type, each under a
 * fixed JSON key.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PBEventModel implements Serializable {

    @SerializedName("userXAuthId")
    public String userXAuthId;

    @SerializedName("eventName")
    public String eventName;

    /**
     * eventFiredTime and notificationType are boxed, so null can mean "not set", unlike a
     * primitive that would read 0.
     */
    @SerializedName("eventFiredTime")
    public Long eventFiredTime;

    @SerializedName("notificationType")
    public Integer notificationType;

    public String getUserXAuthId() {
        return userXAuthId;
    }

    public void setUserXAuthId(String userXAuthId) {
        this.userXAuthId = userXAuthId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public Long getEventFiredTime() {
        return eventFiredTime;
    }

    public void setEventFiredTime(Long eventFiredTime) {
        this.eventFiredTime = eventFiredTime;
    }

    public Integer getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(Integer notificationType) {
        this.notificationType = notificationType;
    }
}
