/*
 * getData returns the "data" object as parsed, or null when the body has none.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of a failed call: the common envelope plus the validation result in "data".
 */
public class ErrorModel extends BaseModel {

    @SerializedName("data")
    public ErrorBaseModel data;

    public ErrorBaseModel getData() {
        return data;
    }
}
