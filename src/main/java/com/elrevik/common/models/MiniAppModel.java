/*
 * Holds one mini app in two roles: an item parsed by Gson from a response, and a row of the Room
 * table mini_app_list. Fields with a SerializedName are read from JSON. Fields that also carry
 * ColumnInfo are stored, while fields marked Ignore live only in memory and come back null or
 * false on rows read from the table. Both equals and hashCode rest on id alone, which is also the
 * primary key, so two instances with the same id count as the same app whatever their other fields
 * hold.
 */
package com.elrevik.common.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.SerializedName;

import com.elrevik.common.appdb.entities.session.DataMapTypeConverter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

@Entity(tableName = "mini_app_list")
public class MiniAppModel implements Serializable, Cloneable {

    /**
     * The id from the response is used as the primary key as it is. Room does not generate it, so
     * each row is keyed by the value the response carried.
     */
    @SerializedName("id")
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "id")
    public long id;

    /**
     * Parsed but not stored, so an instance read back from the table has baseURL null.
     */
    @SerializedName("baseURL")
    @Ignore
    public String baseURL;

    @SerializedName("applicationURL")
    @NonNull
    @ColumnInfo(name = "application_url")
    public String applicationURL;

    @SerializedName("name")
    @NonNull
    @ColumnInfo(name = "name")
    public String name;

    @SerializedName("applicationType")
    @NonNull
    @ColumnInfo(name = "application_type")
    public long applicationType;

    /**
     * Not stored, so the list is null on instances loaded from the table even if the response held
     * categories.
     */
    @SerializedName("category")
    @Ignore
    public ArrayList<OneAppCategoryModel> category;

    @SerializedName("description")
    @NonNull
    @ColumnInfo(name = "description")
    public String description;

    @SerializedName("displayName")
    @NonNull
    @ColumnInfo(name = "display_name")
    public String displayName;

    /**
     * This has no SerializedName, so it is never filled from a response. It is kept only as a local
     * column, and the code that updates it keeps its value.
     */
    @NonNull
    @ColumnInfo(name = "click_frequency")
    public int clickFrequency;

    @SerializedName("iconImageURL")
    @NonNull
    @ColumnInfo(name = "icon_image_url")
    public String iconImageURL;

    /**
     * isFavourite, isNew, canBeInactive and isComingSoon are Ignore flags too, so each reads false
     * on every instance loaded from the table.
     */
    @SerializedName("isFavourite")
    @Ignore
    public boolean isFavourite;

    @SerializedName("shareMessage")
    @Ignore
    public String shareMessage;

    @SerializedName("isNew")
    @Ignore
    public boolean isNew;

    @SerializedName("sourceURL")
    @Ignore
    public String sourceURL;

    @SerializedName("helpVideoDescription")
    @Ignore
    public String helpVideoDescription;

    @SerializedName("helpVideoThumbUrl")
    @Ignore
    public String helpVideoThumbUrl;

    @SerializedName("helpVideoId")
    @Ignore
    public String helpVideoId;

    @SerializedName("jsText")
    @Ignore
    public String jsText;

    @SerializedName("canBeInactive")
    @Ignore
    public boolean canBeInactive;

    @SerializedName("isComingSoon")
    @Ignore
    public boolean isComingSoon;

    /**
     * This is stored through DataMapTypeConverter but has no SerializedName. It is filled only by local
     * code, never by response parsing.
     */
    @ColumnInfo(name = "data_map")
    @TypeConverters(DataMapTypeConverter.class)
    public Map<String, String> dataMap;

    /**
     * className, browserUrl, packageName and isLandscape are both parsed and stored, so they
     * survive a round trip through the table.
     */
    @SerializedName("className")
    @ColumnInfo(name = "class_name")
    public String className;

    @SerializedName("browserUrl")
    @ColumnInfo(name = "browser_url")
    public String browserUrl;

    @SerializedName("packageName")
    @ColumnInfo(name = "package_name")
    public String packageName;



    @SerializedName("isLandscape")
    @ColumnInfo(name = "is_landscape")
    public boolean isLandscape;

    /**
     * Neither stored nor given a SerializedName. It is set through setShop or directly, and it is
     * false on instances read from the table.
     */
    @Ignore
    public boolean isShop;

    /**
     * Like isShop, this is an in-memory flag only, read and written through isToOpenInMall91Tab
     * and setToOpenInMall91Tab.
     */
    @Ignore
    public boolean toOpenInMall91Tab;

    public boolean isShop() {
        return isShop;
    }

    public void setShop(boolean shop) {
        isShop = shop;
    }

    public String getJsText() {
        return jsText;
    }

    public void setJsText(String jsText) {
        this.jsText = jsText;
    }

    public String getHelpVideoId() {
        return helpVideoId;
    }

    public String getHelpVideoThumbUrl() {
        return helpVideoThumbUrl;
    }

    public String getHelpVideoDescription() {
        return helpVideoDescription;
    }

    public void setHelpVideoDescription(String helpVideoDescription) {
        this.helpVideoDescription = helpVideoDescription;
    }

    public void setHelpVideoThumbUrl(String helpVideoThumbUrl) {
        this.helpVideoThumbUrl = helpVideoThumbUrl;
    }

    public void setHelpVideoId(String helpVideoId) {
        this.helpVideoId = helpVideoId;
    }

    public boolean isLandscape() {
        return isLandscape;
    }

    public void setLandscape(boolean landscape) {
        isLandscape = landscape;
    }

    public boolean isNew() {
        return isNew;
    }

    public String getSourceURL() {
        return sourceURL;
    }

    public void setSourceURL(String sourceURL) {
        this.sourceURL = sourceURL;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public boolean isComingSoon() {
        return isComingSoon;
    }

    public void setComingSoon(boolean comingSoon) {
        isComingSoon = comingSoon;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    /**
     * Returns the map itself, not a copy, so a caller's changes show up in this model and in
     * anything later stored from it.
     */
    public Map<String, String> getDataMap() {
        return dataMap;
    }

    public void setDataMap(Map<String, String> dataMap) {
        this.dataMap = dataMap;
    }

    public String getBrowserUrl() {
        return browserUrl;
    }

    public void setBrowserUrl(String browserUrl) {
        this.browserUrl = browserUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isCanBeInactive() {
        return canBeInactive;
    }

    public void setCanBeInactive(boolean canBeInactive) {
        this.canBeInactive = canBeInactive;
    }

    public int getClickFrequency() {
        return clickFrequency;
    }

    public void setClickFrequency(int clickFrequency) {
        this.clickFrequency = clickFrequency;
    }

    public boolean isToOpenInMall91Tab() {
        return toOpenInMall91Tab;
    }

    public void setToOpenInMall91Tab(boolean toOpenInMall91Tab) {
        this.toOpenInMall91Tab = toOpenInMall91Tab;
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

    public long getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(long applicationType) {
        this.applicationType = applicationType;
    }

    public ArrayList<OneAppCategoryModel> getCategory() {
        return category;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are seen through
     * getCategory.
     */
    public void setCategory(ArrayList<OneAppCategoryModel> category) {
        this.category = category;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * Two MiniAppModel objects are equal when their ids match. For example, two instances with id
     * 7 but different names compare equal, which lets lookups such as List.contains find an app by
     * id alone. For any other type the call falls to Object.equals, which is identity, so the
     * result is false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof MiniAppModel) {
            MiniAppModel miniAppModel = (MiniAppModel) obj;
            return this.id == miniAppModel.id;
        }

        return super.equals(obj);
    }

    /**
     * The inner cast leaves the long unchanged, and the outer cast keeps its low 32 bits, so equal
     * ids always give equal hashes, as equals requires. For example, ids 1 and 4294967297 both
     * hash to 1 but still differ under equals.
     */
    @Override
    public int hashCode() {
        return (int) (long) id;
    }

    /**
     * Object.clone makes a shallow copy. The copy shares the same category list and dataMap, so
     * changing either one through the copy also changes the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
