/*
 * Wraps the response that lists a user's groups, adding a data payload to BaseModel. The payload
 * maps each GroupType to its list of UserGroupData, with the enum keys read from the JSON object's
 * string keys. The DTO is an inner class, so each one keeps a reference to its outer response.
 */
package com.elrevik.common.models.chat.model;

import com.google.gson.annotations.SerializedName;

import com.elrevik.common.models.BaseModel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class UserGroupListResponse extends BaseModel implements Serializable {

    @SerializedName("data")
    public UserGroupListResponse.UserGroupListResponseDTO data;

    public UserGroupListResponseDTO getData() {
        return data;
    }

    public void setData(UserGroupListResponseDTO data) {

        this.data = data;
    }

    public class UserGroupListResponseDTO implements Serializable {

        public Map<GroupType, List<UserGroupData>> getGroupList() {
            return this.groupList;
        }

        public void setGroupList(Map<GroupType, List<UserGroupData>> groupList) {
            this.groupList = groupList;
        }

        /**
         * Keyed by GroupType, so a JSON key that matches no enum constant can't be looked up by
         * the caller.
         */
        public Map<GroupType, List<UserGroupData>> groupList;


    }

}
