package com.elrevik.common.models.leaderboard;

import c.g.c.p.c_2;

import com.elrevik.common.models.UserProfileModel;

import java.io.Serializable;

/**
 * One leaderboard entry; both annotations map the field to the key named in them.
 */
public class UserRankAmountModel implements Serializable {

    @c_2("amount")
    public double amount;
    @c_2("user")
    public UserProfileModel user;

    public double getAmount() {
        return amount;
    }

    public UserProfileModel getUser() {
        return user;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setUser(UserProfileModel user) {
        this.user = user;
    }
}
