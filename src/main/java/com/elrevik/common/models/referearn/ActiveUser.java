package com.elrevik.common.models.referearn;

import c.g.c.p.c_2;

import com.elrevik.common.models.BaseModel;

import java.io.Serializable;

/**
 * One user in an active-users list. The boxed Long fields can be null when a value is absent. id
 * is a primitive, so an absent id reads as 0.
 */
public class ActiveUser extends BaseModel implements Serializable {
    @c_2("city")
    public String city;
    @c_2("createdDate")
    public Long createdDate;
    @c_2("firstName")
    public String firstName;
    @c_2("id")
    public long id;
    /**
     * Unboxing getLastActiveDate or getCreatedDate without a null check throws a
     * NullPointerException.
     */
    @c_2("lastActiveDate")
    public Long lastActiveDate;
    @c_2("phoneNumber")
    public String phoneNumber;
    /**
     * Held as a Long, so leading zeros in a pincode are lost.
     */
    @c_2("pincode")
    public Long pincode;
    @c_2("profileImageUrl")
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
