package com.elrevik.common.models.withdraw_models;

/**
 * Request class carrying the OTP to verify.
 */
public class OtpVerficationModel {

    /**
     * OTP is held as an int, so leading zeros are lost.
     */
    public int OTP;


    public int getOTP() {
        return OTP;
    }

    public void setOTP(int OTP) {
        this.OTP = OTP;
    }
}
