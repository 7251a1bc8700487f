/*
 * One leaderboard entry that pairs a user profile with a numeric amount, filled by Gson from the
 * keys "amount" and "user".
 */
package com.elrevik.common.models.leaderboard;

import com.google.gson.annotations.SerializedName;

import com.elrevik.common.models.UserProfileModel;

import java.io.Serializable;

public class UserRankAmountModel implements Serializable {

    /**
     * A primitive double, so a missing or unset amount reads as 0.0 and never as null.
     */
    @SerializedName("amount")
    public double amount;
    @SerializedName("user")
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
