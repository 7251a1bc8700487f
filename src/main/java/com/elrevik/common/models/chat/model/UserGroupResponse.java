/*
 * Single-group response, pairing BaseModel's fields with one UserGroupData read from the "data"
 * key.
 */
package com.elrevik.common.models.chat.model;

import com.google.gson.annotations.SerializedName;

import com.elrevik.common.models.BaseModel;

import java.io.Serializable;

public class UserGroupResponse extends BaseModel implements Serializable {

    @SerializedName("data")
    public UserGroupData data;

    public UserGroupData getData() {
        return data;
    }

    public void setData(UserGroupData data) {
        this.data = data;
    }
}
