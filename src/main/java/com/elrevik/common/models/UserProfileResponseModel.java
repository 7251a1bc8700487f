/*
 * Response wrapper that maps the JSON "data" key to the userProfile field as a UserProfileModel.
 * The other response fields come from BaseModel.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserProfileResponseModel extends BaseModel implements Serializable {

    @SerializedName("data")
    public UserProfileModel userProfile;

    public UserProfileModel getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfileModel userProfile) {
        this.userProfile = userProfile;
    }
}
