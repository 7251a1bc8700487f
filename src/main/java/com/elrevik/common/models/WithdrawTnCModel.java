/*
 * Pairs a key with a terms-and-conditions text and a numeric value, each read from its annotated
 * JSON key.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WithdrawTnCModel implements Serializable {

    @SerializedName("key")
    public String key;

    /**
     * The field may be renamed freely, but the annotation string must match the payload key
     * exactly, including the lowercase c in "termsAndconditions".
     */
    @SerializedName("termsAndconditions")
    public String termsAndconditions;

    @SerializedName("value")
    public double value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTermsAndconditions() {
        return termsAndconditions;
    }

    public void setTermsAndconditions(String termsAndconditions) {
        this.termsAndconditions = termsAndconditions;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
