package com.elrevik.common.models;

import c.g.c.p.c_2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * This is the response listing the user's favourite apps, each parsed as a OneAppModel.
 */
public class MyFavAppsResponse extends BaseModel implements Serializable {

    @c_2("data")
    public ArrayList<OneAppModel> data;

    public ArrayList<OneAppModel> getData() {
        return data;
    }

    public void setData(ArrayList<OneAppModel> data) {
        this.data = data;
    }
}
