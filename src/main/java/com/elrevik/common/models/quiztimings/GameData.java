/*
 * Describes one quiz game as a serializable value object: identity and display text, a player
 * limit and question count, several long timestamps, a status string, and lists of level and
 * lifeline entries. Fields are public with matching getters and setters. toString renders the
 * identity, timing, status and list fields but leaves out the image URLs, background colour, video
 * id and url.
 */
package com.elrevik.common.models.quiztimings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameData implements Serializable {
    /**
     * Declared explicitly so Java serialization uses 1L instead of an id computed from the class
     * structure.
     */
    public static final long serialVersionUID = 1L;
    public String referenceId;
    public String name;
    public String description;
    /**
     * The boxed Long and Integer here can be null, unlike the primitive long time fields below,
     * which read 0 when unset.
     */
    public Long playersLimit;
    public Integer numberOfQuestions;
    /**
     * The five time fields are primitive longs with no unit or ordering enforced here, and any
     * that are unset read 0.
     */
    public long startTime;
    public long endTime;
    public long liveTime;
    public long subscriptionStartTime;
    public long subscriptionEndTime;
    public String status;
    /**
     * Both lists start as empty ArrayLists, so their getters return a non-null list until a setter
     * stores null. getLevels returns this same list, so callers who add to it change the game
     * directly.
     */
    public List<GameLevelData> levels = new ArrayList<GameLevelData>();
    public List<GameLifelineData> lifelines = new ArrayList<GameLifelineData>();
    public String smallIconImageUrl;
    public String iconImageUrl;
    public String bgColor;
    public String videoId;
    public String url;

    public String getBgColor() {
        return bgColor;
    }

    public String getDescription() {
        return description;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public List<GameLevelData> getLevels() {
        return levels;
    }

    public List<GameLifelineData> getLifelines() {
        return lifelines;
    }

    public long getLiveTime() {
        return liveTime;
    }

    public String getName() {
        return name;
    }

    public Integer getNumberOfQuestions() {
        return numberOfQuestions;
    }

    public Long getPlayersLimit() {
        return playersLimit;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getSmallIconImageUrl() {
        return smallIconImageUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public long getSubscriptionEndTime() {
        return subscriptionEndTime;
    }

    public long getSubscriptionStartTime() {
        return subscriptionStartTime;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    /**
     * Replaces the list reference with the caller's list without copying it, so later changes to
     * that list show here. Passing null makes getLevels return null.
     */
    public void setLevels(List<GameLevelData> levels) {
        this.levels = levels;
    }

    public void setLifelines(List<GameLifelineData> lifelines) {
        this.lifelines = lifelines;
    }

    public void setLiveTime(long liveTime) {
        this.liveTime = liveTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberOfQuestions(Integer numberOfQuestions) {
        this.numberOfQuestions = numberOfQuestions;
    }

    public void setPlayersLimit(Long playersLimit) {
        this.playersLimit = playersLimit;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setSmallIconImageUrl(String smallIconImageUrl) {
        this.smallIconImageUrl = smallIconImageUrl;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubscriptionEndTime(long subscriptionEndTime) {
        this.subscriptionEndTime = subscriptionEndTime;
    }

    public void setSubscriptionStartTime(long subscriptionStartTime) {
        this.subscriptionStartTime = subscriptionStartTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * Lists are rendered through their elements' toString, so the output grows with the number of
     * levels and lifelines.
     */
    @Override
    public String toString() {
        return "GameData [referenceId=" + referenceId + ", name=" + name + ", description=" + description
                + ", playersLimit=" + playersLimit + ", numberOfQuestions=" + numberOfQuestions + ", startTime="
                + startTime + ", endTime=" + endTime + ", liveTime=" + liveTime + ", subscriptionStartTime="
                + subscriptionStartTime + ", subscriptionEndTime=" + subscriptionEndTime + ", status=" + status
                + ", levels=" + levels + ", lifelines=" + lifelines + "]";
    }

    /**
     * Static, so it is called on the class rather than an instance, and it returns the same 1L for
     * every game.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
