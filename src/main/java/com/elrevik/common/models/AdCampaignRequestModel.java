/*
 * Request body carrying one search term, which Gson writes and reads under the JSON key
 * searchTerm.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdCampaignRequestModel implements Serializable {
    @SerializedName(value = "searchTerm")
    public String searchTerm;

    public String getSearchTerm() {
        return searchTerm;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }
}
