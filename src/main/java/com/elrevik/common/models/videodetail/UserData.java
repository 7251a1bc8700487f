/*
 * Pairs a viewer's relationship to a user with that user's profile. Both are read from JSON keys
 * fixed by annotations.
 */
package com.elrevik.common.models.videodetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserData implements Serializable {

    /**
     * The key userRelationShipStatus is spelled differently from the field, and only this
     * annotation links them. Gson matches enum constants by name, so any value other than FOLLOW
     * or NO_RELATION reads as null.
     */
    @SerializedName("userRelationShipStatus")
    public UserRelationhipStatus userRelationhipStatus;
    @SerializedName("userProfile")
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
