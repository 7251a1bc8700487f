package com.elrevik.common.models;

import c.g.c.p.c_2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * This is the body of the mini-app list response: categories of apps, under the "data" key.
 */
public class MiniAppsResponse extends BaseModel implements Serializable {

    /**
     * This may be null when the response has no "data" field.
     */
    @c_2("data")
    public ArrayList<MiniAppCategoryWrapModel> data;

    public ArrayList<MiniAppCategoryWrapModel> getData() {
        return data;
    }

    public void setData(ArrayList<MiniAppCategoryWrapModel> data) {
        this.data = data;
    }
}
