/*
 * Carries a referral summary reply on top of BaseModel inside one nested data object. That object
 * holds total and active counts, amount and Bcoin earnings as doubles, and a list of
 * ReferRewardModel entries.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import com.elrevik.common.models.referral.ReferRewardModel;

import java.io.Serializable;
import java.util.ArrayList;

public class IntroducerCountResponse  extends BaseModel implements Serializable {
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The nested Data stays Serializable so the outer response can go through Java serialization.
     * Its primitive counts and earnings read 0 when a key is absent from the JSON.
     */
    public static class Data implements Serializable{
        @SerializedName("totalCount")
        public long totalCount;
        @SerializedName("activeCount")
        public long activeCount;
        @SerializedName("totalAmountEarning")
        public double totalAmountEarning;
        @SerializedName("totalBcoinEarning")
        public double totalBcoinEarning;
        @SerializedName("referralRewards")
        public ArrayList<ReferRewardModel> referralRewards;

        public long getActiveCount() {
            return activeCount;
        }

        public ArrayList<ReferRewardModel> getReferralRewards() {
            return referralRewards;
        }

        public double getTotalAmountEarning() {
            return totalAmountEarning;
        }

        public double getTotalBcoinEarning() {
            return totalBcoinEarning;
        }

        public long getTotalCount() {
            return totalCount;
        }

        public void setActiveCount(long activeCount) {
            this.activeCount = activeCount;
        }

        public void setReferralRewards(ArrayList<ReferRewardModel> referralRewards) {
            this.referralRewards = referralRewards;
        }

        public void setTotalAmountEarning(double totalAmountEarning) {
            this.totalAmountEarning = totalAmountEarning;
        }

        public void setTotalBcoinEarning(double totalBcoinEarning) {
            this.totalBcoinEarning = totalBcoinEarning;
        }

        public void setTotalCount(long totalCount) {
            this.totalCount = totalCount;
        }
    }
}
