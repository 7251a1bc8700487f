/*
 * Verification request data: a user id, a phone number with a separate country code, an access
 * token, and notification, device id and device type strings. All fields are public strings with
 * pass-through accessors and no annotations, so Gson would use the field names as JSON keys.
 */
package com.elrevik.common.models;

public class UserVerifiedViaWADTO {


    public String id;
    /**
     * Phone and countryCode are kept apart, and nothing here joins them into one number.
     */
    public String phone;
    public String countryCode;
    public String accessToken;
    public String notificationId;
    public String deviceId;
    public String deviceType;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
