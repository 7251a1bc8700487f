/*
 * Response to authentication. BaseModel supplies message and httpStatus, and the nested Data holds
 * the user's profile, tokens and session details as Gson fills them from JSON. Data mixes
 * primitive and boxed types. The booleans isNewUser and isOTPVerified read as false when their key
 * is missing, while the Integer otplength and the Boolean isRandomNickname stay null, so callers
 * can tell a missing value from a sent one. The nested CityModel, Occupation, Role and UserSetting
 * objects are mapped by their own classes.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthenticationResponseModel extends BaseModel implements Serializable {

    @SerializedName(value = "data")
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances can exist without an outer AuthenticationResponseModel.
     */
    public static class Data implements Serializable {
        @SerializedName(value = "phone")
        public String phone;
        /**
         * Three tokens arrive: jwtToken, refreshToken and, further down, authToken. This class
         * stores each as given and links none of them.
         */
        @SerializedName(value = "jwtToken")
        public String jwtToken;
        @SerializedName(value = "refreshToken")
        public String refreshToken;
        @SerializedName(value = "id")
        public String id;
        @SerializedName(value = "firstName")
        public String firstName;
        @SerializedName(value = "lastName")
        public String lastName;
        /**
         * The date of birth stays a raw string; no date parsing occurs in this class.
         */
        @SerializedName(value = "dateOfBirth")
        public String dateOfBirth;
        @SerializedName(value = "countryCode")
        public String countryCode;
        @SerializedName(value = "gender")
        public String gender;
        @SerializedName(value = "nickName")
        public String nickName;
        @SerializedName(value = "occupation")
        public Occupation occupation;
        /**
         * A primitive boolean, so a missing key reads as false rather than unknown.
         */
        @SerializedName(value = "isNewUser")
        public boolean isNewUser;
        @SerializedName(value = "profileImageUrl")
        public String profileImageUrl;
        /**
         * referralCode and referrerCode differ by one letter but are separate keys mapped to
         * separate fields.
         */
        @SerializedName(value = "referralCode")
        public String referralCode;
        @SerializedName(value = "referrerCode")
        public String referrerCode;
        @SerializedName(value = "xmppUserId")
        public String xmppUserId;
        /**
         * A boxed Integer, so a missing otplength key leaves null, and unboxing it to int without
         * a check throws NullPointerException.
         */
        @SerializedName(value = "otplength")
        public Integer otplength;
        @SerializedName(value = "city")
        public CityModel city;
        @SerializedName(value = "role")
        public Role role;
        /**
         * The key userSetting maps to the type UserSetting here, while AuthenticationModel maps
         * the same key to UserSettings.
         */
        @SerializedName(value = "userSetting")
        public UserSetting userSetting;
        @SerializedName(value = "authToken")
        public String authToken;
        /**
         * isOTPVerified and isNewUser are independent flags; nothing here enforces any combination
         * of them.
         */
        @SerializedName(value = "isOTPVerified")
        public boolean isOTPVerified;
        /**
         * A Boolean wrapper that is null when absent; its accessors drop the "is" prefix, as
         * getRandomNickname and setRandomNickname.
         */
        @SerializedName(value = "isRandomNickname")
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

        /**
         * Bean-style boolean getter; the matching setter is setNewUser.
         */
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

        /**
         * The parameter OTPVerified is assigned straight to the isOTPVerified field without using
         * this.
         */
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

        /**
         * Returns the boxed value, so a condition such as if (getRandomNickname()) throws
         * NullPointerException when the key was absent.
         */
        public Boolean getRandomNickname() {
            return isRandomNickname;
        }

        public void setRandomNickname(Boolean randomNickname) {
            isRandomNickname = randomNickname;
        }
    }
}
