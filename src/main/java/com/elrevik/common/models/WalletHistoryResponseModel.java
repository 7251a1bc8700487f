/*
 * Holds the wallet history response as a Gson-mapped object. The outer class carries its payload
 * under the "data" key. The nested Data holds a list of transaction entries, paging counters,
 * several balances, two feature flags, URL strings and three mini-app descriptors. Gson fills
 * every field through its @SerializedName key, and the accessors only read or replace fields, with
 * no checks or derived values.
 */
package com.elrevik.common.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import com.elrevik.common.models.wallet.WalletHistoryType;

import java.io.Serializable;
import java.util.ArrayList;

public class WalletHistoryResponseModel extends BaseModel implements Serializable {


    /**
     * The payload wrapper stays null when the response has no "data" key, so callers of getData
     * must check it before reading any nested field.
     */
    @SerializedName("data")
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Gson assigns each field from the key in its annotation. A key absent from the payload leaves
     * the Java default, so numeric fields read 0 or 0.0 and booleans read false. Those defaults
     * cannot be told apart from a zero or false the server actually sent.
     */
    public static class Data implements Serializable {

        /**
         * The field is null when the key is missing. An empty JSON array instead yields an empty
         * ArrayList, so callers need to handle both cases.
         */
        @SerializedName("walletTransactionHistory")
        public ArrayList<WalletHistoryTransactionModel> walletTransactionHistory;
        @SerializedName("userRank")
        public @Nullable UserRank userRank;
        /**
         * totalRecords, startIndex and endIndex are copied from the payload unchanged, and nothing
         * in this class relates them to each other or to the list size.
         */
        @SerializedName("totalRecords")
        public int totalRecords;
        /**
         * Every balance is a double, so sums carry binary rounding: adding 0.1 and 0.2 gives
         * 0.30000000000000004, not 0.3.
         */
        @SerializedName("gemsBalance")
        public double gemsBalance;
        @SerializedName("c91WalletBalance")
        public double c91WalletBalance;
        @SerializedName("shopWalletBalance")
        public double shopWalletBalance;
        @SerializedName("shoppingBalance")
        public double shoppingBalance;

        @SerializedName("startIndex")
        public int startIndex;
        @SerializedName("endIndex")
        public int endIndex;
        @SerializedName("benefitPerReferral")
        public double benefitPerReferral;
        @SerializedName("currentBalance")
        public double currentBalance;
        /**
         * The boolean fields begin with "is" and their getters reuse that exact name, while the
         * setters drop the prefix, for example setWithDrawalEnabled.
         */
        @SerializedName("isAddToWalletEnabled")
        public boolean isAddToWalletEnabled;
        @SerializedName("isWithDrawalEnabled")
        public boolean isWithDrawalEnabled;
        @SerializedName("totalBCoins")
        public double totalBCoins;
        /**
         * Each base URL and its full URL come from separate keys and are stored as separate
         * strings. This class never joins them.
         */
        @SerializedName("buyBcoinsBaseUrl")
        public String buyBcoinsBaseUrl;
        @SerializedName("buyBcoinsUrl")
        public String buyBcoinsUrl;
        @SerializedName("addMoneyBaseUrl")
        public String addMoneyBaseUrl;
        @SerializedName("addMoneyUrl")
        public String addMoneyUrl;
        /**
         * application, payAtDukaanMiniAppModel and addToWalletMiniAppModel are three independent
         * mini-app descriptors, and each one is null when its key is absent.
         */
        @SerializedName("application")
        public MiniAppModel application;

        @SerializedName("payAtDukaanMiniAppModel")
        public MiniAppModel payAtDukaanMiniAppModel;

        public MiniAppModel getAddToWalletMiniAppModel() {
            return addToWalletMiniAppModel;
        }

        public void setAddToWalletMiniAppModel(MiniAppModel addToWalletMiniAppModel) {
            this.addToWalletMiniAppModel = addToWalletMiniAppModel;
        }

        /**
         * The field is declared after its accessors. Field order affects neither Gson mapping nor
         * the accessors.
         */
        @SerializedName("addToWalletMiniAppModel")
        public MiniAppModel addToWalletMiniAppModel;

        public String getAddMoneyUrl() {
            return addMoneyUrl;
        }

        public void setAddMoneyUrl(String addMoneyUrl) {
            this.addMoneyUrl = addMoneyUrl;
        }

        public String getAddMoneyBaseUrl() {
            return addMoneyBaseUrl;
        }

        public void setAddMoneyBaseUrl(String addMoneyBaseUrl) {
            this.addMoneyBaseUrl = addMoneyBaseUrl;
        }

        @SerializedName("withdrawalType")
        public WalletHistoryType withdrawalType;

        public int getTotalRecords() {
            return totalRecords;
        }

        public void setTotalRecords(int totalRecords) {
            this.totalRecords = totalRecords;
        }

        public ArrayList<WalletHistoryTransactionModel> getWalletTransactionHistory() {
            return walletTransactionHistory;
        }

        public void setWalletTransactionHistory(ArrayList<WalletHistoryTransactionModel> walletTransactionHistory) {
            this.walletTransactionHistory = walletTransactionHistory;
        }

        public UserRank getUserRank() {
            return userRank;
        }

        public void setUserRank(UserRank userRank) {
            this.userRank = userRank;
        }

        public int getStartIndex() {
            return startIndex;
        }

        public void setStartIndex(int startIndex) {
            this.startIndex = startIndex;
        }

        public int getEndIndex() {
            return endIndex;
        }

        public void setEndIndex(int endIndex) {
            this.endIndex = endIndex;
        }


        public double getGemsBalance() {
            return gemsBalance;
        }

        public void setGemsBalance(double gemsBalance) {
            this.gemsBalance = gemsBalance;
        }


        public double getBenefitPerReferral() {
            return benefitPerReferral;
        }

        public void setBenefitPerReferral(double benefitPerReferral) {
            this.benefitPerReferral = benefitPerReferral;
        }


        public double getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(double currentBalance) {
            this.currentBalance = currentBalance;
        }

        public boolean isWithDrawalEnabled() {
            return isWithDrawalEnabled;
        }

        public boolean isAddToWalletEnabled() {
            return isAddToWalletEnabled;
        }

        public void setAddToWalletEnabled(boolean addToWalletEnabled) {
            isAddToWalletEnabled = addToWalletEnabled;
        }

        public void setWithDrawalEnabled(boolean withDrawalEnabled) {
            isWithDrawalEnabled = withDrawalEnabled;
        }

        public double getTotalBCoins() {
            return totalBCoins;
        }

        public void setTotalBCoins(double totalBCoins) {
            this.totalBCoins = totalBCoins;
        }

        public String getBuyBcoinsBaseUrl() {
            return buyBcoinsBaseUrl;
        }

        public void setBuyBcoinsBaseUrl(String buyBcoinsBaseUrl) {
            this.buyBcoinsBaseUrl = buyBcoinsBaseUrl;
        }

        public String getBuyBcoinsUrl() {
            return buyBcoinsUrl;
        }

        public void setBuyBcoinsUrl(String buyBcoinsUrl) {
            this.buyBcoinsUrl = buyBcoinsUrl;
        }

        public WalletHistoryType getWithdrawalType() {
            return withdrawalType;
        }

        public void setWithdrawalType(WalletHistoryType withdrawalType) {
            this.withdrawalType = withdrawalType;
        }

        public double getShopWalletBalance() {
            return shopWalletBalance;
        }

        public void setShopWalletBalance(double shopWalletBalance) {
            this.shopWalletBalance = shopWalletBalance;
        }

        public double getC91WalletBalance() {
            return c91WalletBalance;
        }

        public void setC91WalletBalance(double c91WalletBalance) {
            this.c91WalletBalance = c91WalletBalance;
        }

        public MiniAppModel getPayAtDukaanMiniAppModel() {
            return payAtDukaanMiniAppModel;
        }

        public void setPayAtDukaanMiniAppModel(MiniAppModel payAtDukaanMiniAppModel) {
            this.payAtDukaanMiniAppModel = payAtDukaanMiniAppModel;
        }

        public MiniAppModel getApplication() {
            return application;
        }

        public void setApplication(MiniAppModel application) {
            this.application = application;
        }

        public double getShoppingBalance() {
            return shoppingBalance;
        }

        public void setShoppingBalance(double shoppingBalance) {
            this.shoppingBalance = shoppingBalance;
        }
    }
}
