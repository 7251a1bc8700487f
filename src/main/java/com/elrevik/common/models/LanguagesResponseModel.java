/*
 * The languages arrive under "data", next to the envelope fields inherited from BaseModel.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** The language list the server offers (GET language). */
public class LanguagesResponseModel extends BaseModel implements Serializable {
    @SerializedName(value = "data")
    public ArrayList<Language> data;
}
