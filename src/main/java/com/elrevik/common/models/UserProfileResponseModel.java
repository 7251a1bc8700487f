package com.elrevik.common.models;

import c.g.c.p.c_2;

import java.io.Serializable;

/**
 * Response wrapper whose "data" payload maps to the userProfile field.
 */
public class UserProfileResponseModel extends BaseModel implements Serializable {

    @c_2("data")
    public UserProfileModel userProfile;

    public UserProfileModel getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfileModel userProfile) {
        this.userProfile = userProfile;
    }
}
