package com.elrevik.common.models;

import c.g.c.p.c_2;

import java.io.Serializable;

/**
 * Request body whose single field is serialized under the key "searchTerm".
 */
public class AdCampaignRequestModel implements Serializable {
    @c_2(value = "searchTerm")
    public String searchTerm;

    public String getSearchTerm() {
        return searchTerm;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }
}
