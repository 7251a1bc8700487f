package com.elrevik.common.models.referearn;

import c.g.c.p.c_2;

import com.elrevik.common.models.BaseModel;

import java.io.Serializable;
import java.util.List;

public class ActiveUsersResponseModel extends BaseModel implements Serializable {
    /**
     * Stays null until set, so check it before iterating.
     */
    @c_2("data")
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
