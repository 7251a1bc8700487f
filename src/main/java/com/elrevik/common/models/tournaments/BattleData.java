/*
 * Describes a pending or active game battle against an opponent: the opponent's id, a reference
 * id, the request time, a waiting flag, the game's name and icon, and the entry fee with its fee
 * type. The Gson annotations give each field an explicit JSON key. Setters take boxed values, and
 * the fee type is held as a GameLevelFeeType enum.
 */
package com.elrevik.common.models.tournaments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.elrevik.common.models.tournaments.constants.GameLevelFeeType;

import java.io.Serializable;

public class BattleData implements Serializable{

    /**
     * A fixed value keeps Java serialization compatible across builds as long as the fields stay
     * compatible.
     */
    public static final long serialVersionUID = 1L;

    @SerializedName("opponentXAuthID")
    @Expose
    public String opponentXAuthID;

    @SerializedName("referenceId")
    @Expose
    public String referenceId;

    @SerializedName("requestTime")
    @Expose
    public Long requestTime;

    @SerializedName("isWaiting")
    @Expose
    public Boolean isWaiting;

    @SerializedName("gameName")
    @Expose
    public String gameName;

    @SerializedName("gameIconUrl")
    @Expose
    public String gameIconUrl;

    @SerializedName("feeType")
    @Expose
    public GameLevelFeeType feeType;

    @SerializedName("fee")
    @Expose
    public Float fee;

    public Float getFee() {
        return fee;
    }

    public GameLevelFeeType getFeeType() {
        return feeType;
    }

    public String getGameIconUrl() {
        return gameIconUrl;
    }

    public String getGameName() {
        return gameName;
    }

    public String getOpponentXAuthID() {
        return opponentXAuthID;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public Long getRequestTime() {
        return requestTime;
    }

    /**
     * Set isWaiting before calling this: the Boolean is unboxed to boolean, so a null field throws
     * NullPointerException.
     */
    public boolean isWaiting() {
        return isWaiting;
    }

    public void setFee(Float fee) {
        this.fee = fee;
    }

    public void setFeeType(GameLevelFeeType feeType) {
        this.feeType = feeType;
    }

    public void setGameIconUrl(String gameIconUrl) {
        this.gameIconUrl = gameIconUrl;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setOpponentXAuthID(String opponentXAuthID) {
        this.opponentXAuthID = opponentXAuthID;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setRequestTime(Long requestTime) {
        this.requestTime = requestTime;
    }

    public void setWaiting(Boolean waiting) {
        isWaiting = waiting;
    }
}
