/*
 * Serializable model for an analytics block: a click URL, an offer text and a list of
 * AnalyticsValue entries. Each field's Gson @SerializedName matches its own name, so the JSON keys
 * stay fixed even if a Java field is renamed.
 */
package com.elrevik.common.models.app_home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AnalyticsResponseModel implements Serializable {
    @SerializedName("clickUrl")
    public String clickUrl;
    @SerializedName("offerText")
    public String offerText;
    /**
     * Declared as ArrayList rather than List; Gson leaves it null when the key is absent from the
     * JSON, so callers should check it before iterating.
     */
    @SerializedName("salesStatsResponses")
    public ArrayList<AnalyticsValue> salesStatsResponses;

    public String getClickUrl() {
        return this.clickUrl;
    }

    public String getOfferText() {
        return this.offerText;
    }

    public ArrayList<AnalyticsValue> getSalesStatsResponses() {
        return this.salesStatsResponses;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setOfferText(String offerText) {
        this.offerText = offerText;
    }

    public void setSalesStatsResponses(ArrayList<AnalyticsValue> salesStatsResponses) {
        this.salesStatsResponses = salesStatsResponses;
    }
}
