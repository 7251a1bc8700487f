/*
 * Response envelope for an ad campaign call. It inherits message and httpStatus from BaseModel and
 * adds a nested data object that Gson fills from the JSON key data. Data carries two referral
 * counters, an ad type, a user credit value kept as text, a campaign URL identifier and display
 * text. Both classes are Serializable, so any non-null AdsType must itself be Serializable for
 * Java serialization to succeed.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import com.elrevik.common.models.ads.AdsType;

import java.io.Serializable;

public class AdCampaignResponseModel extends BaseModel implements Serializable {
    @SerializedName(value = "data")
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an AdCampaignResponseModel instance. Keys
     * missing from the JSON leave the long counters at 0 and the boolean at false.
     */
    public static class Data implements Serializable{
        @SerializedName(value = "activeReferralCount")
        public long activeReferralCount;
        @SerializedName(value = "adsType")
        public AdsType adsType;
        /**
         * Held as a String rather than a number, so any arithmetic on it needs parsing first.
         */
        @SerializedName(value = "adsUserCredit")
        public String adsUserCredit;
        @SerializedName(value = "campaignURLIdentifier")
        public String campaignURLIdentifier;
        /**
         * The JSON key keeps the "is" prefix, but the accessors follow bean style as
         * isValidActiveReferral() and setValidActiveReferral().
         */
        @SerializedName(value = "isValidActiveReferral")
        public boolean isValidActiveReferral;
        @SerializedName(value = "referralCount")
        public long referralCount;
        @SerializedName(value = "text")
        public String text;

        public long getActiveReferralCount() {
            return activeReferralCount;
        }

        public AdsType getAdsType() {
            return adsType;
        }

        public String getAdsUserCredit() {
            return adsUserCredit;
        }

        public String getCampaignURLIdentifier() {
            return campaignURLIdentifier;
        }

        public long getReferralCount() {
            return referralCount;
        }

        public String getText() {
            return text;
        }

        public boolean isValidActiveReferral() {
            return isValidActiveReferral;
        }

        public void setActiveReferralCount(long activeReferralCount) {
            this.activeReferralCount = activeReferralCount;
        }

        public void setAdsType(AdsType adsType) {
            this.adsType = adsType;
        }

        public void setAdsUserCredit(String adsUserCredit) {
            this.adsUserCredit = adsUserCredit;
        }

        public void setCampaignURLIdentifier(String campaignURLIdentifier) {
            this.campaignURLIdentifier = campaignURLIdentifier;
        }

        public void setReferralCount(long referralCount) {
            this.referralCount = referralCount;
        }

        public void setText(String text) {
            this.text = text;
        }

        /**
         * The setter name drops "is", as bean conventions do for boolean properties, and it
         * assigns the field without using this.
         */
        public void setValidActiveReferral(boolean validActiveReferral) {
            isValidActiveReferral = validActiveReferral;
        }
    }
}
