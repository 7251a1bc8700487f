/*
 * Describes a JSON response whose "data" object carries a package list plus app-wide settings:
 * URLs, display strings, word and path lists, feature switches and numeric limits. Gson fills the
 * public fields by reflection from the @SerializedName keys. The getters and setters add no logic
 * and reach the same fields, so reading a field directly or through its getter gives the same
 * value. Callers reach everything through getData(), which is null when the response has no "data"
 * object. Both classes implement Serializable, so a parsed instance can also be passed through
 * Java serialization if every value it holds is serializable.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PackageListResponseModel extends BaseModel implements Serializable {
    /**
     * Key "data". It stays null if the JSON omits the key or sends null, so check for null before
     * reading any setting.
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
     * Static and nested, so Gson and Java serialization can create it without an outer
     * PackageListResponseModel instance. A field without an initializer gets the Java default when
     * its key is missing: null for strings and lists, false for booleans and 0 for ints.
     */
    public static class Data implements Serializable {

        /**
         * Declared as ArrayList rather than List, so setPackageList needs that concrete type. The
         * getter returns the live list, not a copy.
         */
        @SerializedName("packageList")
        public ArrayList<PackageModel> packageList;
        /**
         * aesKey and devKey arrive as plain strings and are returned unchanged; nothing here
         * decodes or checks them.
         */
        @SerializedName("aesKey")
        public String aesKey;
        @SerializedName("devKey")
        public String devKey;
        @SerializedName("localShop")
        public String localShop;
        @SerializedName("localShopScannerURL")
        public String localShopScannerURL;
        @SerializedName("walletLevelWiseWebUrl")
        public String walletLevelWiseWebUrl;
        @SerializedName("shareMsg")
        public String shareMsg;

        /**
         * Kept as the raw string from the response; nothing here parses it into a time value.
         */
        @SerializedName("timeStamp")
        public String timeStamp;
        @SerializedName("addProductUrl")
        public String addProductUrl;
        @SerializedName("businessCategoryURL")
        public String businessCategoryURL;
        @SerializedName("networkLevelWiseWebUrl")
        public String networkLevelWiseWebUrl;
        @SerializedName("mcashString")
        public String mcashString;
        @SerializedName("walletString")
        public String walletString;
        @SerializedName("manageLocalShopUrl")
        public String manageLocalShopUrl;

        /**
         * A JSON array of strings. A missing key leaves the list null rather than empty, so
         * iterate only after a null check.
         */
        @SerializedName("stopWordsList")
        public List<String> stopWordsList;
        /**
         * This flag and blackListedPath are separate fields, as are checkValidPath and validPaths.
         * Nothing in this class links a flag to its list, so either can be set without the other.
         */
        @SerializedName("blockBlackListedApps")
        public boolean blockBlackListedApps;
        @SerializedName("blackListedPath")
        public List<String> blackListedPath;
        @SerializedName("validPaths")
        public List<String> validPaths;
        @SerializedName("checkValidPath")
        public boolean checkValidPath;
        @SerializedName("offerSchemesUrl")
        public String offerSchemesUrl;
        /**
         * Starts at 5. Gson builds Data through its no-argument constructor, so this default
         * survives when the key is absent and is replaced when the key is present. For example, a
         * sent value of 3 makes getAdsInChatListingThresholdGap return 3.
         */
        @SerializedName("adsInChatListingThresholdGap")
        public int adsInChatListingThresholdGap = 5;
        @SerializedName("freshChatUrl")
        public String freshChatUrl;
        @SerializedName("ticketingMiniAppModel")
        public String ticketingMiniAppModel;

        /**
         * An int, not a boolean, so callers compare it with numbers. An absent key gives 0.
         */
        @SerializedName("showTrueCallerFlag")
        public int showTrueCallerFlag;

        @SerializedName("showUpdateStrip")
        public boolean showUpdateStrip;

        @SerializedName("guestLoginEnabled")
        public boolean guestLoginEnabled;

        /**
         * Defaults to true, unlike the other booleans here. A response without this key still
         * reports true from isPinCodeMandatory().
         */
        @SerializedName("isPinCodeMandatory")
        public boolean isPinCodeMandatory = true;

        @SerializedName("localShopOrdersTab")
        public boolean localShopOrdersTab;

        /**
         * A missing key gives 0. The class applies no range check, so zero or negative values pass
         * through as sent.
         */
        @SerializedName("deleteMessagesOlderThanDays")
        public int deleteMessagesOlderThanDays;

        /**
         * The JSON key is "gridViewDefault" while the field is isGridViewDefault. Rename the field
         * only if the annotation keeps the key.
         */
        @SerializedName("gridViewDefault")
        public boolean isGridViewDefault;

        @SerializedName("noticeBoardUrl")
        public String noticeBoardUrl;

        public String getAesKey() {
            return aesKey;
        }

        /**
         * Gson writes fields directly and does not call these setters while parsing, so logic
         * added to a setter would not run on parsed data.
         */
        public void setAesKey(String aesKey) {
            this.aesKey = aesKey;
        }

        public String getDevKey() {
            return devKey;
        }

        public void setDevKey(String devKey) {
            this.devKey = devKey;
        }

        public String getLocalShopScannerURL() {
            return localShopScannerURL;
        }

        public void setLocalShopScannerURL(String localShopScannerURL) {
            this.localShopScannerURL = localShopScannerURL;
        }

        /**
         * Returns the same list the field holds, so changes made through it change this Data
         * object.
         */
        public ArrayList<PackageModel> getPackageList() {
            return packageList;
        }

        public void setPackageList(ArrayList<PackageModel> packageList) {
            this.packageList = packageList;
        }


        public String getWalletLevelWiseWebUrl() {
            return walletLevelWiseWebUrl;
        }

        public void setWalletLevelWiseWebUrl(String walletLevelWiseWebUrl) {
            this.walletLevelWiseWebUrl = walletLevelWiseWebUrl;
        }

        public String getLocalShop() {
            return localShop;
        }

        public void setLocalShop(String localShop) {
            this.localShop = localShop;
        }

        public String getShareMsg() {
            return shareMsg;
        }

        public void setShareMsg(String shareMsg) {
            this.shareMsg = shareMsg;
        }

        public String getFreshChatUrl() {
            return freshChatUrl;
        }

        public void setFreshChatUrl(String freshChatUrl) {
            this.freshChatUrl = freshChatUrl;
        }


        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getAddProductUrl() {
            return addProductUrl;
        }

        public void setAddProductUrl(String addProductUrl) {
            this.addProductUrl = addProductUrl;
        }

        public String getBusinessCategoryURL() {
            return businessCategoryURL;
        }

        public void setBusinessCategoryURL(String businessCategoryURL) {
            this.businessCategoryURL = businessCategoryURL;
        }

        public String getNetworkLevelWiseWebUrl() {
            return networkLevelWiseWebUrl;
        }

        public void setNetworkLevelWiseWebUrl(String networkLevelWiseWebUrl) {
            this.networkLevelWiseWebUrl = networkLevelWiseWebUrl;
        }

        public String getMcashString() {
            return mcashString;
        }

        public void setMcashString(String mcashString) {
            this.mcashString = mcashString;
        }

        public String getWalletString() {
            return walletString;
        }

        public void setWalletString(String walletString) {
            this.walletString = walletString;
        }

        public String getManageLocalShopUrl() {
            return manageLocalShopUrl;
        }

        public void setManageLocalShopUrl(String manageLocalShopUrl) {
            this.manageLocalShopUrl = manageLocalShopUrl;
        }

        public String getOfferSchemesUrl() {
            return offerSchemesUrl;
        }

        public void setOfferSchemesUrl(String offerSchemesUrl) {
            this.offerSchemesUrl = offerSchemesUrl;
        }

        public int getAdsInChatListingThresholdGap() {
            return adsInChatListingThresholdGap;
        }

        public void setAdsInChatListingThresholdGap(int adsInChatListingThresholdGap) {
            this.adsInChatListingThresholdGap = adsInChatListingThresholdGap;
        }

        public List<String> getStopWordsList() {
            return stopWordsList;
        }

        public void setStopWordsList(List<String> stopWordsList) {
            this.stopWordsList = stopWordsList;
        }

        public boolean isBlockBlackListedApps() {
            return blockBlackListedApps;
        }

        public void setBlockBlackListedApps(boolean blockBlackListedApps) {
            this.blockBlackListedApps = blockBlackListedApps;
        }

        public List<String> getBlackListedPath() {
            return blackListedPath;
        }

        public void setBlackListedPath(List<String> blackListedPath) {
            this.blackListedPath = blackListedPath;
        }

        public boolean isCheckValidPath() {
            return checkValidPath;
        }

        public void setCheckValidPath(boolean checkValidPath) {
            this.checkValidPath = checkValidPath;
        }

        public List<String> getValidPaths() {
            return validPaths;
        }

        public void setValidPaths(List<String> validPaths) {
            this.validPaths = validPaths;
        }

        public String getTicketingMiniAppModel() {
            return ticketingMiniAppModel;
        }

        public void setTicketingMiniAppModel(String ticketingMiniAppModel) {
            this.ticketingMiniAppModel = ticketingMiniAppModel;
        }

        public int getShowTrueCallerFlag() {
            return showTrueCallerFlag;
        }

        public void setShowTrueCallerFlag(int showTrueCallerFlag) {
            this.showTrueCallerFlag = showTrueCallerFlag;
        }

        public boolean isShowUpdateStrip() {
            return showUpdateStrip;
        }

        public void setShowUpdateStrip(boolean showUpdateStrip) {
            this.showUpdateStrip = showUpdateStrip;
        }

        public boolean isGuestLoginEnabled() {
            return guestLoginEnabled;
        }

        public void setGuestLoginEnabled(boolean guestLoginEnabled) {
            this.guestLoginEnabled = guestLoginEnabled;
        }

        /**
         * Has the same name as the field, which Java allows because methods and fields live in
         * separate namespaces. The setter below assigns without "this." because its parameter name
         * differs from the field.
         */
        public boolean isPinCodeMandatory() {
            return isPinCodeMandatory;
        }

        public void setPinCodeMandatory(boolean pinCodeMandatory) {
            isPinCodeMandatory = pinCodeMandatory;
        }

        public boolean isLocalShopOrdersTab() {
            return localShopOrdersTab;
        }

        public void setLocalShopOrdersTab(boolean localShopOrdersTab) {
            this.localShopOrdersTab = localShopOrdersTab;
        }

        public int getDeleteMessagesOlderThanDays() {
            return deleteMessagesOlderThanDays;
        }

        public void setDeleteMessagesOlderThanDays(int deleteMessagesOlderThanDays) {
            this.deleteMessagesOlderThanDays = deleteMessagesOlderThanDays;
        }

        public boolean isGridViewDefault() {
            return isGridViewDefault;
        }

        /**
         * The parameter name differs from the field isGridViewDefault, so the plain assignment
         * writes the field.
         */
        public void setGridViewDefault(boolean gridViewDefault) {
            isGridViewDefault = gridViewDefault;
        }

        public String getNoticeBoardUrl() {
            return noticeBoardUrl;
        }

        public void setNoticeBoardUrl(String noticeBoardUrl) {
            this.noticeBoardUrl = noticeBoardUrl;
        }
    }
}
