package com.elrevik.common.models.videodetail;

import c.g.c.p.c_2;

import java.io.Serializable;

public class UserData implements Serializable {

    /**
     * The key userRelationShipStatus has a capital S; the Java name keeps its own spelling.
     */
    @c_2("userRelationShipStatus")
    public UserRelationhipStatus userRelationhipStatus;
    @c_2("userProfile")
    public UserProfile userProfile;

    public UserRelationhipStatus getUserRelationhipStatus() {
        return userRelationhipStatus;
    }

    public void setUserRelationhipStatus(UserRelationhipStatus userRelationhipStatus) {
        this.userRelationhipStatus = userRelationhipStatus;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

}
