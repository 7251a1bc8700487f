package com.elrevik.common.models;

import c.g.c.p.c_2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A category together with its mini apps.
 */
public class MiniAppCategoryWrapModel implements Serializable {
    @c_2("category")
    public OneAppCategoryModel categoryModel;

    @c_2("applications")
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
