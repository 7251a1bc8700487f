/*
 * Maps the referral and withdrawal detail response. The outer class holds its payload under
 * "data". The nested Data carries a user rank, referral and order counts, balance and coin
 * figures, a withdrawal limit, a fee and charge percentage, a withdrawal switch and an optional
 * map of error messages. Gson fills each field from its annotated key, and the accessors only read
 * or replace fields, with no checks or calculation. Of the two classes, only the nested Data
 * declares Serializable.
 */
package com.elrevik.common.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class WalletReferDetailModel extends BaseModel {


    /**
     * Stays null when the response has no "data" key, so check getData before reading nested
     * values.
     */
    @SerializedName("data")
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        @SerializedName("userRank")
        public UserRank userRank;


        /**
         * The charge percentage, withdrawal fee and maximum amount are independent doubles. This
         * class never combines them into a net or allowed amount.
         */
        @SerializedName("paytmChargePercentage")
        public double paytmChargePercentage;


        @SerializedName("bcoins")
        public double bcoins;

        /**
         * Referral and order counts are longs, and each defaults to 0 when its key is absent.
         */
        @SerializedName("totalReferrals")
        public long totalReferrals;


        @SerializedName("activeReferrals")
        public long activeReferrals;


        @SerializedName("orderCount")
        public long orderCount;


        @SerializedName("withDrawalReferrals")
        public long withDrawalReferrals;


        @SerializedName("maxWithDrawalAmount")
        public double maxWithDrawalAmount;


        @SerializedName("walletBalance")
        public double walletBalance;

        /**
         * This key and field end in "Enable", while the wallet history data uses
         * "isWithDrawalEnabled". They are separate JSON keys and are not interchangeable.
         */
        @SerializedName("isWithDrawalEnable")
        public boolean isWithDrawalEnable;

        @SerializedName("withdrawalFee")
        public double withdrawalFee;

        /**
         * The map goes from string keys to message strings and is null when the key is absent. It
         * must be null-checked before any lookup.
         */
        @SerializedName("errorMessages")
        public @Nullable
        Map<String, String> errorMessages;

        public UserRank getUserRank() {
            return userRank;
        }

        public void setUserRank(UserRank userRank) {
            this.userRank = userRank;
        }

        public double getPaytmChargePercentage() {
            return paytmChargePercentage;
        }

        public void setPaytmChargePercentage(double paytmChargePercentage) {
            this.paytmChargePercentage = paytmChargePercentage;
        }

        public double getBcoins() {
            return bcoins;
        }

        public void setBcoins(double bcoins) {
            this.bcoins = bcoins;
        }

        public long getTotalReferrals() {
            return totalReferrals;
        }

        public void setTotalReferrals(long totalReferrals) {
            this.totalReferrals = totalReferrals;
        }

        public long getActiveReferrals() {
            return activeReferrals;
        }

        public void setActiveReferrals(long activeReferrals) {
            this.activeReferrals = activeReferrals;
        }

        public long getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(long orderCount) {
            this.orderCount = orderCount;
        }

        public long getWithDrawalReferrals() {
            return withDrawalReferrals;
        }

        public void setWithDrawalReferrals(long withDrawalReferrals) {
            this.withDrawalReferrals = withDrawalReferrals;
        }

        public double getMaxWithDrawalAmount() {
            return maxWithDrawalAmount;
        }

        public void setMaxWithDrawalAmount(double maxWithDrawalAmount) {
            this.maxWithDrawalAmount = maxWithDrawalAmount;
        }

        public double getWalletBalance() {
            return walletBalance;
        }

        public void setWalletBalance(double walletBalance) {
            this.walletBalance = walletBalance;
        }

        public boolean isWithDrawalEnable() {
            return isWithDrawalEnable;
        }

        public void setWithDrawalEnable(boolean withDrawalEnable) {
            isWithDrawalEnable = withDrawalEnable;
        }

        public double getWithdrawalFee() {
            return withdrawalFee;
        }

        public void setWithdrawalFee(double withdrawalFee) {
            this.withdrawalFee = withdrawalFee;
        }

        /**
         * Returns the stored map itself, so any changes a caller makes through it show in this
         * object.
         */
        public Map<String, String> getErrorMessages() {
            return errorMessages;
        }

        public void setErrorMessages(Map<String, String> errorMessages) {
            this.errorMessages = errorMessages;
        }
    }
}
