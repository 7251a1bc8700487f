/*
 * Forms the body of a withdrawal request: an amount and a coin count, credentials and a phone
 * number, the target wallet type and a numeric withdrawal type. Each field is written under its
 * @SerializedName key. A caller fills the fields through setters before the object is serialized.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import com.elrevik.common.models.wallet.WalletType;

import java.io.Serializable;

public class WithdrawRequestModel implements Serializable {

    /**
     * amount and bcoins are separate doubles. The class does not check that either is positive and
     * does not relate one to the other.
     */
    @SerializedName("amount")
    public double amount;

    /**
     * authToken and password are plain strings. They are written out with the other fields
     * whenever the object is serialized, whether to JSON or through Java serialization.
     */
    @SerializedName("authToken")
    public String authToken;

    @SerializedName("bcoins")
    public double bcoins;

    @SerializedName("password")
    public String password;

    @SerializedName("phoneNumber")
    public String phoneNumber;

    @SerializedName("walletType")
    public WalletType walletType;

    /**
     * withDrawalType is a plain int, while walletType is a WalletType. Any int is accepted here,
     * and the value is 0 if it is never set.
     */
    @SerializedName("withDrawalType")
    public int withDrawalType;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public double getBcoins() {
        return bcoins;
    }

    public void setBcoins(double bcoins) {
        this.bcoins = bcoins;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public WalletType getWalletType() {
        return walletType;
    }

    public void setWalletType(WalletType walletType) {
        this.walletType = walletType;
    }

    public int getWithDrawalType() {
        return withDrawalType;
    }

    public void setWithDrawalType(int withDrawalType) {
        this.withDrawalType = withDrawalType;
    }
}
