package com.elrevik.common.models;

import c.g.c.p.c_2;

import com.elrevik.common.models.referral.ReferRewardModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Referral counts and earnings under data, next to the base model fields.
 */
public class IntroducerCountResponse  extends BaseModel implements Serializable {
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Counts are long and earnings double. All of them read 0 when the key is absent.
     */
    public static class Data implements Serializable{
        @c_2("totalCount")
        public long totalCount;
        @c_2("activeCount")
        public long activeCount;
        /**
         * Double, so summing many amounts can gather rounding error.
         */
        @c_2("totalAmountEarning")
        public double totalAmountEarning;
        /**
         * Kept apart from totalAmountEarning as a separate total.
         */
        @c_2("totalBcoinEarning")
        public double totalBcoinEarning;
        /**
         * Null when absent; stored as given.
         */
        @c_2("referralRewards")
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
