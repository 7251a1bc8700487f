/*
 * Pairs one OneAppCategoryModel with a list of MiniAppModel entries. The JSON key category is
 * bound to the field categoryModel and applications to applications, and both fields are null
 * until set.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MiniAppCategoryWrapModel implements Serializable {
    @SerializedName("category")
    public OneAppCategoryModel categoryModel;

    @SerializedName("applications")
    public ArrayList<MiniAppModel> applications;

    public ArrayList<MiniAppModel> getApplications() {
        return applications;
    }

    public OneAppCategoryModel getCategoryModel() {
        return categoryModel;
    }

    public void setApplications(ArrayList<MiniAppModel> applications) {
        this.applications = applications;
    }

    public void setCategoryModel(OneAppCategoryModel categoryModel) {
        this.categoryModel = categoryModel;
    }
}
