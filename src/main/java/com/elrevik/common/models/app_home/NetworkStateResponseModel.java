/*
 * Serializable response model extending BaseModel whose only field of its own is a nested Data
 * object holding a user's network figures: balances, a withdrawal total, expected monthly income,
 * active and inactive user counts, and a list of LevelDTO rows. Gson maps each field by its
 * @SerializedName key, so the expected JSON is one data object wrapping these values.
 */
package com.elrevik.common.models.app_home;

import com.google.gson.annotations.SerializedName;

import com.elrevik.common.models.BaseModel;

import java.io.Serializable;
import java.util.List;

public class NetworkStateResponseModel extends BaseModel implements Serializable {
    @SerializedName("data")
    public Data data;

    public Data getData() {
        return this.data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is a non-static inner class, so every instance is tied to an enclosing
     * NetworkStateResponseModel; building one in code needs outer.new Data(), and Java
     * serialization of a Data also writes its outer object.
     */
    public class Data implements Serializable {
        @SerializedName("expectedMonthlyIncome")
        public float expectedMonthlyIncome;
        /**
         * Balances and the withdrawal total are boxed Double and stay null when their key is
         * missing, while the counts and expectedMonthlyIncome are primitives that default to 0, so
         * a missing count cannot be told apart from a real zero.
         */
        @SerializedName("shoppingBalance")
        public Double shoppingBalance;
        @SerializedName("totalInActiveUsers")
        public long totalInActiveUsers;
        @SerializedName("walletBalance")
        public Double walletBalance;
        @SerializedName("gemsBalance")
        public Double gemsBalance;
        @SerializedName("totalWithdrawlTillDate")
        public Double totalWithdrawlTillDate;
        @SerializedName("totalActiveUsers")
        public long totalActiveUsers;
        /**
         * The JSON key is levelDTO while the field and accessors say levelDTOS; only the
         * annotation sets the key, so a payload that uses levelDTOS leaves this list null.
         */
        @SerializedName("levelDTO")
        public List<LevelDTO> levelDTOS;

        public float getExpectedMonthlyIncome() {
            return this.expectedMonthlyIncome;
        }

        public Double getGemsBalance() {
            return this.gemsBalance;
        }

        public List<LevelDTO> getLevelDTOS() {
            return this.levelDTOS;
        }

        public Double getShoppingBalance() {
            return this.shoppingBalance;
        }

        public long getTotalActiveUsers() {
            return this.totalActiveUsers;
        }

        public long getTotalInActiveUsers() {
            return this.totalInActiveUsers;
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

        public void setGemsBalance(Double gemsBalance) {
            this.gemsBalance = gemsBalance;
        }

        public void setLevelDTOS(List<LevelDTO> levelDTOS) {
            this.levelDTOS = levelDTOS;
        }

        public void setShoppingBalance(Double shoppingBalance) {
            this.shoppingBalance = shoppingBalance;
        }

        public void setTotalActiveUsers(long totalActiveUsers) {
            this.totalActiveUsers = totalActiveUsers;
        }

        public void setTotalInActiveUsers(long totalInActiveUsers) {
            this.totalInActiveUsers = totalInActiveUsers;
        }

        public void setTotalWithdrawlTillDate(Double totalWithdrawlTillDate) {
            this.totalWithdrawlTillDate = totalWithdrawlTillDate;
        }

        public void setWalletBalance(Double walletBalance) {
            this.walletBalance = walletBalance;
        }
    }
}
