/*
 * Holds a phone number and a referral code; without @SerializedName, its JSON keys under Gson's
 * default naming are the field names phone and referralCode.
 */
package com.elrevik.common.models.referearn;

import java.io.Serializable;

public class Parent implements Serializable {
    public String phone;
    public String referralCode;

    public Parent() {
    }

    public String getPhone() {
        return phone;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }
}
