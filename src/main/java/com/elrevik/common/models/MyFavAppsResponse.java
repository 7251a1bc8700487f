/*
 * Holds the favourites response by mapping the data key to a list of OneAppModel entries, which
 * stays null if the key is absent.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MyFavAppsResponse extends BaseModel implements Serializable {

    @SerializedName("data")
    public ArrayList<OneAppModel> data;

    public ArrayList<OneAppModel> getData() {
        return data;
    }

    public void setData(ArrayList<OneAppModel> data) {
        this.data = data;
    }
}
