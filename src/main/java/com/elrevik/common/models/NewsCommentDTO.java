/*
 * Holds one news comment and its author's details as plain public fields with matching getters and
 * setters.
 */
package com.elrevik.common.models;

import java.io.Serializable;

/**
 * This is a news comment. No field has a SerializedName, so a serializer maps these by their field names
 * as written, for example time_stamp and usercity.
 */
public class NewsCommentDTO implements Serializable {

    public String xmppUserId;
    public String msg;
    /**
     * time_stamp is a double while local_time_stamp is a long, so copying one into the other needs
     * an explicit conversion. Both read 0 when never set.
     */
    public double time_stamp;
    public long local_time_stamp;
    public String profileImageUrl;
    public String userName;
    /**
     * The getter and setter names keep the underscores and lowercase spellings of the fields.
     */
    public String usercity;

    public String getXmppUserId() {
        return xmppUserId;
    }

    public void setXmppUserId(String xmppUserId) {
        this.xmppUserId = xmppUserId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public double getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(double time_stamp) {
        this.time_stamp = time_stamp;
    }

    public long getLocal_time_stamp() {
        return local_time_stamp;
    }

    public void setLocal_time_stamp(long local_time_stamp) {
        this.local_time_stamp = local_time_stamp;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUsercity() {
        return usercity;
    }

    public void setUsercity(String usercity) {
        this.usercity = usercity;
    }
}
