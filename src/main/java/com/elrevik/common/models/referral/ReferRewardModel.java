package com.elrevik.common.models.referral;

import c.g.c.p.c_2;

import java.io.Serializable;

public class ReferRewardModel implements Serializable {
    /**
     * Both values are strings, not numbers. Callers doing arithmetic must parse them and handle
     * text that does not parse.
     */
    @c_2("referrals")
    public String referrals;
    @c_2("rewards")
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
