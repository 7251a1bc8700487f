/*
 * Request payload for authentication. It groups app and device identity, the private storage path,
 * phone with country code, a notification id, user settings, install referrer details, a user
 * source and a verification DTO. Gson maps each field through its annotation. Java serialization
 * of the whole object works only when every non-null nested object is also Serializable. The
 * accessors only read and write the public fields.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthenticationModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps the serialized form compatible while the fields stay
     * unchanged.
     */
    public static final long serialVersionUID = 1L;

    @SerializedName(value = "appName")
    public String appName;
    @SerializedName(value = "deviceType")
    public String deviceType;
    @SerializedName(value = "deviceId")
    public String deviceId;
    /**
     * The same value is also carried alone by BlockedUserUsingWrongMediumDTO.
     */
    @SerializedName(value = "appPrivateStoragePath")
    public String appPrivateStoragePath;
    @SerializedName(value = "countryCode")
    public String countryCode;
    /**
     * Phone and country code are separate strings; no joining or validation happens here.
     */
    @SerializedName(value = "phone")
    public String phone;
    @SerializedName(value = "notificationId")
    public String notificationId;
    /**
     * The JSON key is the singular userSetting, but the type is UserSettings.
     * AuthenticationResponseModel.Data maps the same key to a different type, UserSetting.
     */
    @SerializedName(value = "userSetting")
    public UserSettings userSettings;
    @SerializedName(value = "playInstallReferrerModelCustom")
    public PlayInstallReferrerModelCustom playInstallReferrerModelCustom;
    @SerializedName(value = "userSource")
    public String userSource;
    /**
     * The accessors for this field are spelled getUsererifiedViaTCDTO and setUsererifiedViaTCDTO,
     * which differs from the field name, so callers must use that spelling.
     */
    @SerializedName(value = "userVerifiedViaTCDTO")
    public UserVerifiedViaTCDTO userVerifiedViaTCDTO;

    public String getAppName() {
        return appName;
    }

    public String getAppPrivateStoragePath() {
        return appPrivateStoragePath;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getPhone() {
        return phone;
    }

    public PlayInstallReferrerModelCustom getPlayInstallReferrerModelCustom() {
        return playInstallReferrerModelCustom;
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }

    public String getUserSource() {
        return userSource;
    }

    public UserVerifiedViaTCDTO getUsererifiedViaTCDTO() {
        return userVerifiedViaTCDTO;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPrivateStoragePath(String appPrivateStoragePath) {
        this.appPrivateStoragePath = appPrivateStoragePath;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlayInstallReferrerModelCustom(PlayInstallReferrerModelCustom playInstallReferrerModelCustom) {
        this.playInstallReferrerModelCustom = playInstallReferrerModelCustom;
    }

    public void setUserSettings(UserSettings userSettings) {
        this.userSettings = userSettings;
    }

    public void setUserSource(String userSource) {
        this.userSource = userSource;
    }

    public void setUsererifiedViaTCDTO(UserVerifiedViaTCDTO userVerifiedViaTCDTO) {
        this.userVerifiedViaTCDTO = userVerifiedViaTCDTO;
    }
}
