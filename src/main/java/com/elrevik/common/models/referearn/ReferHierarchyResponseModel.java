/*
 * Wraps the list of HierarchyUserModel entries under the JSON key data. The list is typed as the
 * concrete ArrayList rather than List, so setData accepts only an ArrayList, and a missing key
 * leaves it null.
 */
package com.elrevik.common.models.referearn;

import com.google.gson.annotations.SerializedName;

import com.elrevik.common.models.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

public class ReferHierarchyResponseModel extends BaseModel implements Serializable {
    @SerializedName("data")
    public ArrayList<HierarchyUserModel> data;

    public ReferHierarchyResponseModel() {
    }

    public ArrayList<HierarchyUserModel> getData() {
        return data;
    }

    public void setData(ArrayList<HierarchyUserModel> data) {
        this.data = data;
    }
}
