/*
 * Wraps a list of ActiveUser records under the JSON key data; the list is null when that key is
 * absent, so check it before iterating.
 */
package com.elrevik.common.models.referearn;

import com.google.gson.annotations.SerializedName;

import com.elrevik.common.models.BaseModel;

import java.io.Serializable;
import java.util.List;

public class ActiveUsersResponseModel extends BaseModel implements Serializable {
    @SerializedName("data")
    public List<ActiveUser> data;

    public ActiveUsersResponseModel() {
    }

    public List<ActiveUser> getData() {
        return data;
    }

    public void setData(List<ActiveUser> data) {
        this.data = data;
    }
}
