/*
 * Holds one application record as Gson reads it from JSON, each field bound to the key named in
 * its annotation. It implements Serializable, so instances can also pass through Java
 * serialization, and its getters and setters only read and write the public fields.
 */
package com.elrevik.common.models.FeedDataModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApplicationDTO implements Serializable {
    /**
     * A primitive long, so a missing id key leaves it 0, which cannot be told apart from a real 0.
     */
    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    @SerializedName("applicationURL")
    public String applicationURL;

    @SerializedName("iconImageURL")
    public String iconImageURL;

    public String getApplicationURL() {
        return applicationURL;
    }

    public String getIconImageURL() {
        return iconImageURL;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setApplicationURL(String applicationURL) {
        this.applicationURL = applicationURL;
    }

    public void setIconImageURL(String iconImageURL) {
        this.iconImageURL = iconImageURL;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
