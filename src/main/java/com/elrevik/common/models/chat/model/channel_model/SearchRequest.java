/*
 * Carries one search string that Gson writes under the key search; unlike the other classes here,
 * it is not Serializable.
 */
package com.elrevik.common.models.chat.model.channel_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Represent a Search request
 */
public class SearchRequest {

    @Expose
    @SerializedName("search")
    public String search;

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

}
