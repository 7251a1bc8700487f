/*
 * Carries one app entry of the favourites list. It is a lighter shape than MiniAppModel, with no
 * Room annotations and no equals or hashCode override. Two instances are therefore equal only if
 * they are the same object, so lists and sets of them match by reference, not by id.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OneAppModel implements Serializable {

    @SerializedName("id")
    public long id;
    @SerializedName("baseURL")
    public String baseURL;
    @SerializedName("applicationURL")
    public String applicationURL;
    @SerializedName("name")
    public String name;
    /**
     * The setter keeps the caller's list reference, so the list is shared, not copied.
     */
    @SerializedName("category")
    public ArrayList<OneAppCategoryModel> category;
    @SerializedName("displayName")
    public String displayName;
    @SerializedName("iconImageURL")
    public String iconImageURL;
    @SerializedName("isFavourite")
    public boolean isFavourite;
    /**
     * The fields below have no SerializedName and are set by local code only. They will not be filled
     * from the favourites response under these names.
     */
    public InAppType inAppType;
    /**
     * isNativeActionActionApp defaults to false, and inAppType defaults to null until local code
     * sets it.
     */
    public boolean isNativeActionActionApp;

    /**
     * An int that defaults to 0 when never set, so code reading it cannot tell an unset value from
     * an explicit 0.
     */
    public int imageId;

    public boolean isNativeActionActionApp() {
        return isNativeActionActionApp;
    }

    public void setNativeActionActionApp(boolean nativeActionActionApp) {
        isNativeActionActionApp = nativeActionActionApp;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public InAppType getInAppType() {
        return inAppType;
    }

    public void setInAppType(InAppType inAppType) {
        this.inAppType = inAppType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBaseURL() {
        return baseURL;
    }

    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }

    public String getApplicationURL() {
        return applicationURL;
    }

    public void setApplicationURL(String applicationURL) {
        this.applicationURL = applicationURL;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<OneAppCategoryModel> getCategory() {
        return category;
    }

    public void setCategory(ArrayList<OneAppCategoryModel> category) {
        this.category = category;
    }

    public String getIconImageURL() {
        return iconImageURL;
    }

    public void setIconImageURL(String iconImageURL) {
        this.iconImageURL = iconImageURL;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
