/*
 * Holds one user record read from JSON, with each field bound to the key named in its
 * @SerializedName and plain getters and setters that read and write the public fields with no
 * checks. Because the fields are public, a serializer or caller can also set them directly,
 * bypassing the setters.
 */
package com.elrevik.common.models.referearn;

import com.google.gson.annotations.SerializedName;

import com.elrevik.common.models.BaseModel;

import java.io.Serializable;

public class ActiveUser extends BaseModel implements Serializable {
    @SerializedName("city")
    public String city;
    @SerializedName("createdDate")
    public Long createdDate;
    @SerializedName("firstName")
    public String firstName;
    @SerializedName("id")
    public long id;
    @SerializedName("lastActiveDate")
    public Long lastActiveDate;
    @SerializedName("phoneNumber")
    public String phoneNumber;
    @SerializedName("pincode")
    public Long pincode;
    @SerializedName("profileImageUrl")
    public String profileImageUrl;

    public ActiveUser() {
    }

    public String getCity() {
        return city;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public String getFirstName() {
        return firstName;
    }

    public long getId() {
        return id;
    }

    public Long getLastActiveDate() {
        return lastActiveDate;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Long getPincode() {
        return pincode;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastActiveDate(Long lastActiveDate) {
        this.lastActiveDate = lastActiveDate;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPincode(Long pincode) {
        this.pincode = pincode;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }
}
