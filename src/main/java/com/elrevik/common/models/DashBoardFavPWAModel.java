/*
 * Describes one dashboard application entry as Gson maps it: a numeric id, a name, a favourite
 * flag, a native-action flag, application and icon URLs, and a list of OneAppCategoryModel
 * categories.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DashBoardFavPWAModel implements Serializable{
    @SerializedName("id")
    public long id;

    @SerializedName("isNativeAction")
    public boolean isNatvieAction;

    @SerializedName("name")
    public String name;

    @SerializedName("isFavourite")
    public boolean isFavourite;

    @SerializedName("applicationURL")
    public String applicationURL;

    @SerializedName("iconImageURL")
    public String iconImageURL;

    @SerializedName("category")
    public ArrayList<OneAppCategoryModel> category;

    public String getApplicationURL() {
        return applicationURL;
    }

    public ArrayList<OneAppCategoryModel> getCategory() {
        return category;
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

    public boolean isFavourite() {
        return isFavourite;
    }

    public void setApplicationURL(String applicationURL) {
        this.applicationURL = applicationURL;
    }

    public void setCategory(ArrayList<OneAppCategoryModel> category) {
        this.category = category;
    }

    /**
     * The boolean isFavourite is read by isFavourite() and written by setFavourite, so JavaBeans
     * introspection sees a property named favourite.
     */
    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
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
