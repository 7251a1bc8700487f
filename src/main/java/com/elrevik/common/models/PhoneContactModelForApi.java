/*
 * Carries only a phone number, mapped to the JSON key "phoneNumber" in the same way as contactNo
 * in PhoneContact.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhoneContactModelForApi implements Serializable {

    @SerializedName("phoneNumber")
    public String contactNo;

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }
}
