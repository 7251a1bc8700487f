package com.elrevik.common.models;

import c.g.c.p.c_2;

import java.io.Serializable;

/**
 * This is the request body for phone OTP verification. The referral fields may stay null when
 * there is no referrer.
 */
public class OTPModel implements Serializable {

    @c_2("phoneNumber")
    public String phoneNumber;

    /**
     * The otp is held as a String, so leading zeros survive; as a number, "0123" would become 123.
     */
    @c_2("otp")
    public String otp;

    @c_2("deviceId")
    public String deviceId;

    /**
     * The JSON key keeps the spelling "referer" as written. Renaming the annotation value would
     * change the wire format.
     */
    @c_2("refererUserId")
    public String refererUserId;

    @c_2("referralCode")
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
