/*
 * Compact user summary that Gson fills from JSON: display data, several balances, social counts,
 * follow and pairing flags and a chat id. Boxed types (Double, Long, Integer, Boolean) let an
 * absent key stay null. isPaired is a primitive boolean and falls back to false. Each field has a
 * plain getter and setter, and the class is Serializable with a fixed serialVersionUID.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import com.elrevik.common.models.videodetail.ChatConnectionStatus;

import java.io.Serializable;

public class UserLiteModel implements Serializable {

    /**
     * A fixed version id keeps Java-serialized instances readable after compatible field changes.
     * Changing it makes earlier serialized data throw InvalidClassException on load.
     */
    public static final long serialVersionUID = -565951615157380930L;
    @SerializedName("bgColor")
    public String bgColor;

    @SerializedName("lastName")
    public String lastName;

    @SerializedName("profileImageUrl")
    public String profileImageUrl;

    @SerializedName("userName")
    public String userName;

    /**
     * Balances are boxed Doubles, so callers must handle null before using them in arithmetic, or
     * unboxing throws NullPointerException.
     */
    @SerializedName("walletBalance")
    public Double walletBalance;

    @SerializedName("mcashBalance")
    public Double mcashBalance;

    /**
     * The like count is a Long, while the counts below are Integers. All of them are null when
     * their key is missing.
     */
    @SerializedName("numberOfLikeCount")
    public Long numberOfLikeCount;

    @SerializedName("gemsBalance")
    public Double gemsBalance;

    @SerializedName("shoppingBalance")
    public Double shoppingBalance;

    @SerializedName("contentPostedCount")
    public Integer contentPostedCount;

    @SerializedName("userAdmirerCount")
    public Integer userAdmirerCount;

    @SerializedName("userFollowerCount")
    public Integer userFollowerCount;

    /**
     * Boxed Boolean read from "isFollowing". Its accessors are named getFollowing and
     * setFollowing, and null means the key was absent.
     */
    @SerializedName("isFollowing")
    public Boolean isFollowing;

    @SerializedName("usercity")
    public String usercity;

    @SerializedName("chatConnectionStatus")
    public ChatConnectionStatus chatConnectionStatus;

    /**
     * Chat id string kept alongside the display data. It is null when the key is absent.
     */
    @SerializedName("xmppUserId")
    public String xmppUserId;

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public ChatConnectionStatus getChatConnectionStatus() {
        return chatConnectionStatus;
    }

    public void setChatConnectionStatus(ChatConnectionStatus chatConnectionStatus) {
        this.chatConnectionStatus = chatConnectionStatus;
    }

    public Integer getContentPostedCount() {
        return contentPostedCount;
    }

    public void setContentPostedCount(Integer contentPostedCount) {
        this.contentPostedCount = contentPostedCount;
    }

    /**
     * Returns the raw Boolean, so using a null value directly in an if-test throws
     * NullPointerException.
     */
    public Boolean getFollowing() {
        return isFollowing;
    }

    public void setFollowing(Boolean following) {
        isFollowing = following;
    }

    public Double getGemsBalance() {
        return gemsBalance;
    }

    public void setGemsBalance(Double gemsBalance) {
        this.gemsBalance = gemsBalance;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Double getMcashBalance() {
        return mcashBalance;
    }

    public void setMcashBalance(Double mcashBalance) {
        this.mcashBalance = mcashBalance;
    }

    public Long getNumberOfLikeCount() {
        return numberOfLikeCount;
    }

    public void setNumberOfLikeCount(Long numberOfLikeCount) {
        this.numberOfLikeCount = numberOfLikeCount;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public Double getShoppingBalance() {
        return shoppingBalance;
    }

    public void setShoppingBalance(Double shoppingBalance) {
        this.shoppingBalance = shoppingBalance;
    }

    public Integer getUserAdmirerCount() {
        return userAdmirerCount;
    }

    public void setUserAdmirerCount(Integer userAdmirerCount) {
        this.userAdmirerCount = userAdmirerCount;
    }

    public Integer getUserFollowerCount() {
        return userFollowerCount;
    }

    public void setUserFollowerCount(Integer userFollowerCount) {
        this.userFollowerCount = userFollowerCount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUsercity() {
        return usercity;
    }

    public void setUsercity(String usercity) {
        this.usercity = usercity;
    }

    public Double getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(Double walletBalance) {
        this.walletBalance = walletBalance;
    }

    public String getXmppUserId() {
        return xmppUserId;
    }

    public void setXmppUserId(String xmppUserId) {
        this.xmppUserId = xmppUserId;
    }

    /**
     * Primitive boolean, so a response without "isPaired" leaves it false rather than null, unlike
     * isFollowing.
     */
    @SerializedName("isPaired")
    public boolean isPaired;

    /**
     * Returns the primitive flag, so it never yields null.
     */
    public boolean isPaired() {
        return isPaired;
    }

    public void setPaired(boolean paired) {
        isPaired = paired;
    }
}
