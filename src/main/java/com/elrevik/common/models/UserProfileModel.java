/*
 * Full user profile read from JSON: identity and contact fields, names, a nested UserSetting,
 * city, role, auth token, balance and referral codes. Gson fills the fields by their
 * @SerializedName keys. The primitive fields isOTPVerified and balance default to false and 0.0
 * when absent, while object fields and the Boolean isRandomNickname stay null. The accessors pass
 * values straight through. city is exposed only by getCity, so writes go through the public field.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserProfileModel implements Serializable {

    /**
     * Nested Occupation object, null when the response has no "occupation" key.
     */
    @SerializedName("occupation")
    public Occupation occupation;

    public Occupation getOccupation() {
        return occupation;
    }

    public void setOccupation(Occupation occupation) {
        this.occupation = occupation;
    }

    @SerializedName("id")
    public String id;

    @SerializedName("phone")
    public String phone;

    @SerializedName("countryCode")
    public String countryCode;

    @SerializedName("firstName")
    public String firstName;

    /**
     * Date of birth kept as the raw string from JSON, with no parsing or format check here.
     */
    @SerializedName("dateOfBirth")
    public String dateOfBirth;

    @SerializedName("gender")
    public String gender;

    @SerializedName("nickName")
    public String nickName;

    @SerializedName("profileImageUrl")
    public String profileImageUrl;

    /**
     * Primitive flag, so a missing key reads as false. Its accessors are isOTPVerified and
     * setOTPVerified.
     */
    @SerializedName("isOTPVerified")
    public boolean isOTPVerified;

    @SerializedName("userSetting")
    public UserSetting userSetting;

    @SerializedName("xmppUserId")
    public String xmppUserId;

    @SerializedName("city")
    public CityModel city;

    @SerializedName("lastName")
    public String lastName;

    /**
     * Boxed Boolean, unlike isOTPVerified, so it has three states: true, false, or null when
     * absent. Its accessors are getRandomNickname and setRandomNickname.
     */
    @SerializedName("isRandomNickname")
    public Boolean isRandomNickname;

    @SerializedName("role")
    public Role role;

    @SerializedName("authToken")
    public String authToken;

    /**
     * Primitive double, so an absent "balance" reads as 0.0 and cannot be told apart from a real
     * zero.
     */
    @SerializedName("balance")
    public double balance;

    /**
     * referralCode and referrerCode are separate keys, and getReferralCode and getReferrerCode
     * each return only their own field.
     */
    @SerializedName("referralCode")
    public String referralCode;

    @SerializedName("referrerCode")
    public String referrerCode;

    /**
     * These accessors appear before the referrerUserHashId field they use, which Java allows
     * because a field may be declared anywhere in the class body.
     */
    public String getReferrerUserHashId() {
        return referrerUserHashId;
    }

    public void setReferrerUserHashId(String referrerUserHashId) {
        this.referrerUserHashId = referrerUserHashId;
    }

    @SerializedName("referrerUserHashId")
    public String referrerUserHashId;



    // getter and setter methods
    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getReferrerCode() {
        return referrerCode;
    }

    public void setReferrerCode(String referrerCode) {
        this.referrerCode = referrerCode;
    }



    public Role getRole() {
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public UserSetting getUserSetting() {
        return userSetting;
    }

    public void setUserSetting(UserSetting userSetting) {
        this.userSetting = userSetting;
    }

    public Boolean getRandomNickname() {
        return isRandomNickname;
    }

    public void setRandomNickname(Boolean randomNickname) {
        isRandomNickname = randomNickname;
    }

    public boolean isOTPVerified() {
        return isOTPVerified;
    }

    public void setOTPVerified(boolean OTPVerified) {
        isOTPVerified = OTPVerified;
    }

    public String getXmppUserId() {
        return xmppUserId;
    }

    public void setXmppUserId(String xmppUserId) {
        this.xmppUserId = xmppUserId;
    }

    /**
     * Read-only accessor: city is assigned by Gson or through the public field.
     */
    public CityModel getCity() {
        return city;
    }



}
