/*
 * Build it, set the code through setReferralCode, and send it; the single field goes out as
 * "referralCode".
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Asks the server to add the user to the referral group of the given code. */
public class JoinToReferralGroupRequestDTO implements Serializable {

    @SerializedName("referralCode")
    public String referralCode;

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }
}
