/*
 * Groups a phone number, a one-time code, a device id and referral details, each under a fixed
 * JSON key.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OTPModel implements Serializable {

    @SerializedName("phoneNumber")
    public String phoneNumber;

    @SerializedName("otp")
    public String otp;

    @SerializedName("deviceId")
    public String deviceId;

    /**
     * The JSON keys match the field names exactly, including the refererUserId spelling. Renaming
     * a field changes only the Java name, not the key, because SerializedName fixes the key.
     */
    @SerializedName("refererUserId")
    public String refererUserId;

    @SerializedName("referralCode")
    public String referralCode;

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getRefererUserId() {
        return refererUserId;
    }

    public void setRefererUserId(String refererUserId) {
        this.refererUserId = refererUserId;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

}
