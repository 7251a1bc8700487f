/*
 * Wraps one Language value under the JSON key "language". Its JSON form depends on how Gson maps
 * the Language type.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateLanguageRequestModel implements Serializable {


    @SerializedName("language")
    public Language language;

    public Language getLanguage() {
        return language;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }
}
