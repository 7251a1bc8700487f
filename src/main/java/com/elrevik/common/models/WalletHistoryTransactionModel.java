/*
 * Describes one wallet transaction entry, the element type of the history list in the wallet
 * response. It holds an action text, amount, comment, numeric date and action code, a linked
 * mini-app, a campaign, a rejection reason and two flags. Fields are public with plain accessors
 * and carry no serialized-name annotations, so a reflection-based JSON mapper keys each one by its
 * Java field name, and renaming a field changes the key it reads.
 */
package com.elrevik.common.models;

import com.elrevik.common.models.ads.CampaignLiteDto;

import java.io.Serializable;

public class WalletHistoryTransactionModel implements Serializable {
    public String action;
    public double amount;
    public String comment;
    /**
     * date and transactionAction are longs stored as given. This class applies no time unit, zone
     * or code lookup.
     */
    public long date;
    public long transactionAction;
    /**
     * isExpanded starts as true on construction. A deserializer that calls the no-argument
     * constructor therefore keeps true when the payload omits this key.
     */
    public boolean isExpanded = true;
    public String genericMessage;
    public MiniAppModel application;
    public String boardCoin;
    public CampaignLiteDto campaign;
    /**
     * identifier is a boxed Long, so unlike the primitive fields it can be null. Unboxing a null
     * from getIdentifier into a long throws NullPointerException.
     */
    public Long identifier;
    public String withdrawalRejectionReason;
    /**
     * isAd is false unless it is set. The accessor pair keeps the field name for isAd but drops
     * the prefix in setAd.
     */
    public boolean isAd;


    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public Long getIdentifier() {
        return identifier;
    }

    public void setIdentifier(Long identifier) {
        this.identifier = identifier;
    }

    public CampaignLiteDto getCampaign() {
        return campaign;
    }

    public void setCampaign(CampaignLiteDto campaign) {
        this.campaign = campaign;
    }

    public String getBoardCoin() {
        return boardCoin;
    }

    public void setBoardCoin(String boardCoin) {
        this.boardCoin = boardCoin;
    }

    public String getGenericMessage() {
        return genericMessage;
    }

    public void setGenericMessage(String genericMessage) {
        this.genericMessage = genericMessage;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getTransactionAction() {
        return transactionAction;
    }

    public void setTransactionAction(long transactionAction) {
        this.transactionAction = transactionAction;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public MiniAppModel getApplication() {
        return application;
    }

    public void setApplication(MiniAppModel application) {
        this.application = application;
    }

    public String getWithdrawalRejectionReason() {
        return withdrawalRejectionReason;
    }

    public void setWithdrawalRejectionReason(String withdrawalRejectionReason) {
        this.withdrawalRejectionReason = withdrawalRejectionReason;
    }
}
