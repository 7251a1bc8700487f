/*
 * Gathers the data for one scratch card: promo and discount, CardStatus visibility, item ids,
 * nested sales and product responses, offer end time, reward and result icons and values, action
 * type, button, descriptions, event name, data map and share message. Each field is public and has
 * a getter and setter that only read or store it. RewardDTO and RewardBroadCastDTO each nest one
 * of these objects.
 */
package com.elrevik.common.models.scratch_card;

import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.ScratchCardProductResponse;
import com.elrevik.common.models.app_home.HomeDataActionType;
import com.elrevik.common.models.scratch_card.product_listing.SalesResponseDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * Declares no serialVersionUID, so Java serialization derives one from the class shape. Adding or
 * removing fields changes that value, and data serialized before the change will not read back.
 */
public class ScratchcardDTO implements Serializable {
    public MiniAppModel miniAppModel;
    public String promoType;
    /**
     * Primitive double, so an unset discount reads 0.0 and can't be told apart from a real zero.
     */
    public double amountDiscount;
    /**
     * Null until set; the enum offers only VISIBLE and INVISIBLE.
     */
    public CardStatus cardStatus;
    public String displayMessage;
    /**
     * Typed as ArrayList, not List, so callers must pass that class. Nothing keeps it in step with
     * the single itemId field.
     */
    public ArrayList<String> itemIds;
    public SalesResponseDTO salesResponseDTO;
    public ScratchCardProductResponse scratchCardProductResponse;
    /**
     * Primitive long, so it reads 0 when unset instead of null.
     */
    public long offerEndTimeMillis;
    public String itemId;
    public String clickUrl;
    public String icon;
    /**
     * Reward and result each have their own value and icon pair; nothing here copies one pair into
     * the other.
     */
    public String rewardValue;

    public String rewardIcon;
    public String resultValue;

    public String resultIcon;
    /**
     * Same HomeDataActionType that ScratchCardLocalBroadCastDTO keeps as actionType.
     */
    public HomeDataActionType type;
    public String buttonName;
    public String offerDescription;
    /**
     * Separate from offerDescription; nothing links the two fields.
     */
    public String offerDescriptionString;
    public String eventName;
    public String offerValidityText;

    /**
     * Held by reference, so the caller's map and this card share entries, and the map is
     * serialized along with the card.
     */
    public Map<String, String> dataMap;
    public String shareMessage;



    public double getAmountDiscount() {
        return amountDiscount;
    }

    public String getButtonName() {
        return buttonName;
    }

    public CardStatus getCardStatus() {
        return cardStatus;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public Map<String, String> getDataMap() {
        return dataMap;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public String getEventName() {
        return eventName;
    }

    public String getIcon() {
        return icon;
    }

    public String getItemId() {
        return itemId;
    }

    /**
     * Returns the live list, so edits made through it change this card.
     */
    public ArrayList<String> getItemIds() {
        return itemIds;
    }

    public MiniAppModel getMiniAppModel() {
        return miniAppModel;
    }

    public String getOfferDescription() {
        return offerDescription;
    }

    public String getOfferDescriptionString() {
        return offerDescriptionString;
    }

    public long getOfferEndTimeMillis() {
        return offerEndTimeMillis;
    }

    public String getOfferValidityText() {
        return offerValidityText;
    }

    public String getPromoType() {
        return promoType;
    }

    public String getResultIcon() {
        return resultIcon;
    }

    public String getResultValue() {
        return resultValue;
    }

    public String getRewardIcon() {
        return rewardIcon;
    }

    public String getRewardValue() {
        return rewardValue;
    }

    public SalesResponseDTO getSalesResponseDTO() {
        return salesResponseDTO;
    }

    public ScratchCardProductResponse getScratchCardProductResponse() {
        return scratchCardProductResponse;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public HomeDataActionType getType() {
        return type;
    }

    /**
     * No range check: negative or very large discounts are stored as given.
     */
    public void setAmountDiscount(double amountDiscount) {
        this.amountDiscount = amountDiscount;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setCardStatus(CardStatus cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setDataMap(Map<String, String> dataMap) {
        this.dataMap = dataMap;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setItemIds(ArrayList<String> itemIds) {
        this.itemIds = itemIds;
    }

    public void setMiniAppModel(MiniAppModel miniAppModel) {
        this.miniAppModel = miniAppModel;
    }

    public void setOfferDescription(String offerDescription) {
        this.offerDescription = offerDescription;
    }

    public void setOfferDescriptionString(String offerDescriptionString) {
        this.offerDescriptionString = offerDescriptionString;
    }

    /**
     * Takes a primitive long, so passing a null Long, such as an unset
     * Response.offerEndTimeMillis, throws NullPointerException on unboxing before the field
     * changes.
     */
    public void setOfferEndTimeMillis(long offerEndTimeMillis) {
        this.offerEndTimeMillis = offerEndTimeMillis;
    }

    public void setOfferValidityText(String offerValidityText) {
        this.offerValidityText = offerValidityText;
    }

    public void setPromoType(String promoType) {
        this.promoType = promoType;
    }

    public void setResultIcon(String resultIcon) {
        this.resultIcon = resultIcon;
    }

    public void setResultValue(String resultValue) {
        this.resultValue = resultValue;
    }

    public void setRewardIcon(String rewardIcon) {
        this.rewardIcon = rewardIcon;
    }

    public void setRewardValue(String rewardValue) {
        this.rewardValue = rewardValue;
    }

    public void setSalesResponseDTO(SalesResponseDTO salesResponseDTO) {
        this.salesResponseDTO = salesResponseDTO;
    }

    public void setScratchCardProductResponse(ScratchCardProductResponse scratchCardProductResponse) {
        this.scratchCardProductResponse = scratchCardProductResponse;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public void setType(HomeDataActionType type) {
        this.type = type;
    }
}
