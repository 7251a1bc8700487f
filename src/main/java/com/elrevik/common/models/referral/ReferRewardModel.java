/*
 * Holds two values, referrals and rewards, both read from JSON as strings rather than numbers. Any
 * arithmetic on them needs parsing first, plus a null check for an absent key.
 */
package com.elrevik.common.models.referral;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReferRewardModel implements Serializable {
    @SerializedName("referrals")
    public String referrals;
    @SerializedName("rewards")
    public String rewards;

    public ReferRewardModel() {
    }

    public String getReferrals() {
        return referrals;
    }

    public String getRewards() {
        return rewards;
    }

    public void setReferrals(String referrals) {
        this.referrals = referrals;
    }

    public void setRewards(String rewards) {
        this.rewards = rewards;
    }
}
