/*
 * Response model extending BaseModel whose JSON "data" array maps, through Gson's @SerializedName,
 * onto a list of ChatGroupMembers.
 */
package com.elrevik.common.models.chat.model;

import com.google.gson.annotations.SerializedName;

import com.elrevik.common.models.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddGroupMember extends BaseModel implements Serializable{
    /**
     * Initialised to an empty list, though setGroupMembers can replace it with null.
     */
    @SerializedName("data")
    public List<ChatGroupMembers> groupMembers = new ArrayList<>();

    public List<ChatGroupMembers> getGroupMembers() {
        return groupMembers;
    }

    public void setGroupMembers(List<ChatGroupMembers> groupMembers) {
        this.groupMembers = groupMembers;
    }
}
