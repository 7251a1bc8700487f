package com.elrevik.common.models;

import c.g.c.p.c_2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A favourite app shown on the dashboard.
 */
public class DashBoardFavPWAModel implements Serializable{
    @c_2("id")
    public long id;

    @c_2("id")
    public boolean isNatvieAction;

    @c_2("name")
    public String name;

    @c_2("isFavourite")
    public boolean isFavourite;

    @c_2("applicationURL")
    public String applicationURL;

    @c_2("iconImageURL")
    public String iconImageURL;

    @c_2("category")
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
