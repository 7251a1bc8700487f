/*
 * Gson response body whose "data" key holds a UserSetting, while the fields shared by responses
 * come from BaseModel.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateLanguageResponseModel extends BaseModel implements Serializable {

    @SerializedName("data")
    public UserSetting data;

    public UserSetting getData() {
        return data;
    }

    public void setData(UserSetting data) {
        this.data = data;
    }
}
