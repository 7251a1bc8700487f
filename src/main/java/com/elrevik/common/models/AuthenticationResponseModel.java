package com.elrevik.common.models;

import c.g.c.p.c_2;

import java.io.Serializable;

/**
 * Login response. The HTTP status and message are inherited from BaseModel.
 */
public class AuthenticationResponseModel extends BaseModel implements Serializable {

    @c_2(value = "data")
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * User payload returned after authentication, including tokens and profile fields.
     */
    public static class Data implements Serializable {
        @c_2(value = "phone")
        public String phone;
        @c_2(value = "jwtToken")
        public String jwtToken;
        @c_2(value = "refreshToken")
        public String refreshToken;
        @c_2(value = "id")
        public String id;
        @c_2(value = "firstName")
        public String firstName;
        @c_2(value = "lastName")
        public String lastName;
        @c_2(value = "dateOfBirth")
        public String dateOfBirth;
        @c_2(value = "countryCode")
        public String countryCode;
        @c_2(value = "gender")
        public String gender;
        @c_2(value = "nickName")
        public String nickName;
        @c_2(value = "occupation")
        public Occupation occupation;
        /**
         * A primitive boolean, so an absent key deserializes as false.
         */
        @c_2(value = "isNewUser")
        public boolean isNewUser;
        @c_2(value = "profileImageUrl")
        public String profileImageUrl;
        @c_2(value = "referralCode")
        public String referralCode;
        @c_2(value = "referrerCode")
        public String referrerCode;
        @c_2(value = "xmppUserId")
        public String xmppUserId;
        /**
         * Boxed, so null means the server sent no OTP length, which differs from 0.
         */
        @c_2(value = "otplength")
        public Integer otplength;
        @c_2(value = "city")
        public CityModel city;
        @c_2(value = "role")
        public Role role;
        @c_2(value = "userSetting")
        public UserSetting userSetting;
        @c_2(value = "authToken")
        public String authToken;
        /**
         * A primitive boolean that defaults to false when the key is absent.
         */
        @c_2(value = "isOTPVerified")
        public boolean isOTPVerified;
        /**
         * Boxed, so null means the value is unknown, not false. The accessors below drop the "is"
         * prefix.
         */
        @c_2(value = "isRandomNickname")
        public Boolean isRandomNickname;

        public String getAuthToken() {
            return authToken;
        }

        public CityModel getCity() {
            return city;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getGender() {
            return gender;
        }

        public String getId() {
            return id;
        }

        public String getJwtToken() {
            return jwtToken;
        }

        public String getLastName() {
            return lastName;
        }

        public String getNickName() {
            return nickName;
        }

        public Occupation getOccupation() {
            return occupation;
        }

        public Integer getOtplength() {
            return otplength;
        }

        public String getPhone() {
            return phone;
        }

        public String getProfileImageUrl() {
            return profileImageUrl;
        }

        public String getReferralCode() {
            return referralCode;
        }

        public String getReferrerCode() {
            return referrerCode;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public Role getRole() {
            return role;
        }

        public UserSetting getUserSetting() {
            return userSetting;
        }

        public String getXmppUserId() {
            return xmppUserId;
        }

        public boolean isNewUser() {
            return isNewUser;
        }

        public boolean isOTPVerified() {
            return isOTPVerified;
        }

        public void setAuthToken(String authToken) {
            this.authToken = authToken;
        }

        public void setCity(CityModel city) {
            this.city = city;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJwtToken(String jwtToken) {
            this.jwtToken = jwtToken;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setNewUser(boolean newUser) {
            isNewUser = newUser;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOTPVerified(boolean OTPVerified) {
            isOTPVerified = OTPVerified;
        }

        public void setOccupation(Occupation occupation) {
            this.occupation = occupation;
        }

        public void setOtplength(Integer otplength) {
            this.otplength = otplength;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProfileImageUrl(String profileImageUrl) {
            this.profileImageUrl = profileImageUrl;
        }

        public void setReferralCode(String referralCode) {
            this.referralCode = referralCode;
        }

        public void setReferrerCode(String referrerCode) {
            this.referrerCode = referrerCode;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public void setRole(Role role) {
            this.role = role;
        }

        public void setUserSetting(UserSetting userSetting) {
            this.userSetting = userSetting;
        }

        public void setXmppUserId(String xmppUserId) {
            this.xmppUserId = xmppUserId;
        }

        public Boolean getRandomNickname() {
            return isRandomNickname;
        }

        public void setRandomNickname(Boolean randomNickname) {
            isRandomNickname = randomNickname;
        }
    }
}
