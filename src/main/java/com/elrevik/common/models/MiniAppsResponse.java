/*
 * Holds the mini app list response by mapping the data key to a list of MiniAppCategoryWrapModel,
 * which stays null if the key is absent.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MiniAppsResponse extends BaseModel implements Serializable {

    @SerializedName("data")
    public ArrayList<MiniAppCategoryWrapModel> data;

    public ArrayList<MiniAppCategoryWrapModel> getData() {
        return data;
    }

    public void setData(ArrayList<MiniAppCategoryWrapModel> data) {
        this.data = data;
    }
}
