/*
 * Serializable user network summary with a wallet balance, a withdrawal total, expected monthly
 * income, an active user count and a list of LevelDTO rows, each bound to a JSON key by Gson's
 * @SerializedName. It uses the same keys as the matching fields of NetworkStateResponseModel.Data,
 * but it stands alone rather than nested in a wrapper.
 */
package com.elrevik.common.models.app_home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserNetworkDTO implements Serializable {
    @SerializedName("expectedMonthlyIncome")
    public float expectedMonthlyIncome;
    @SerializedName("walletBalance")
    public Double walletBalance;
    @SerializedName("totalWithdrawlTillDate")
    public Double totalWithdrawlTillDate;
    /**
     * A long primitive, so a missing key and a real zero both read as 0.
     */
    @SerializedName("totalActiveUsers")
    public long totalActiveUsers;
    /**
     * As in NetworkStateResponseModel.Data, the JSON key is levelDTO although the field is named
     * levelDTOS; only the annotation's key is read.
     */
    @SerializedName("levelDTO")
    public List<LevelDTO> levelDTOS;

    public float getExpectedMonthlyIncome() {
        return this.expectedMonthlyIncome;
    }

    public List<LevelDTO> getLevelDTOS() {
        return this.levelDTOS;
    }

    public long getTotalActiveUsers() {
        return this.totalActiveUsers;
    }

    public Double getTotalWithdrawlTillDate() {
        return this.totalWithdrawlTillDate;
    }

    public Double getWalletBalance() {
        return this.walletBalance;
    }

    public void setExpectedMonthlyIncome(float expectedMonthlyIncome) {
        this.expectedMonthlyIncome = expectedMonthlyIncome;
    }

    public void setLevelDTOS(List<LevelDTO> levelDTOS) {
        this.levelDTOS = levelDTOS;
    }

    public void setTotalActiveUsers(long totalActiveUsers) {
        this.totalActiveUsers = totalActiveUsers;
    }

    public void setTotalWithdrawlTillDate(Double totalWithdrawlTillDate) {
        this.totalWithdrawlTillDate = totalWithdrawlTillDate;
    }

    public void setWalletBalance(Double walletBalance) {
        this.walletBalance = walletBalance;
    }
}
