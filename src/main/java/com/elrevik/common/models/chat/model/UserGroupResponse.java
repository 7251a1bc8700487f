package com.elrevik.common.models.chat.model;

import c.g.c.p.c_2;

import com.elrevik.common.models.BaseModel;

import java.io.Serializable;

/**
 * Envelope for calls that return a single group.
 */
public class UserGroupResponse extends BaseModel implements Serializable {

    @c_2("data")
    public UserGroupData data;

    public UserGroupData getData() {
        return data;
    }

    public void setData(UserGroupData data) {
        this.data = data;
    }
}
