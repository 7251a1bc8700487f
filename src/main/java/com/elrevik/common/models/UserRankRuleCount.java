/*
 * Holds an order count, a referral count and an insertion-ordered map of advantage strings.
 */
package com.elrevik.common.models;

import java.util.LinkedHashMap;

public class UserRankRuleCount {

    public long getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(long orderCount) {
        this.orderCount = orderCount;
    }

    public long getReferralCount() {
        return referralCount;
    }

    public void setReferralCount(long referralCount) {
        this.referralCount = referralCount;
    }

    public long orderCount;

    public long referralCount;

    /**
     * LinkedHashMap keeps insertion order, so iteration returns advantages in the order they were
     * added or parsed. It is null until set.
     */
    public LinkedHashMap<String, String> advantages;

    public LinkedHashMap<String, String> getAdvantages() {
        return advantages;
    }

    public void setAdvantages(LinkedHashMap<String, String> advantages) {
        this.advantages = advantages;
    }
}
