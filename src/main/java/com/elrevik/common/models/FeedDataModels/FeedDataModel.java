/*
 * Groups the parts of a feed item's payload: a header, channel content, the friend's id, name and
 * XAuth id, and the linked application. Gson builds the nested objects from the JSON keys in the
 * annotations, and since every field is a reference type, any key not present leaves its field
 * null.
 */
package com.elrevik.common.models.FeedDataModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization walks each non-transient field, so every nested type held here must be
 * Serializable or writeObject throws NotSerializableException; ChannelContentDTO and
 * ApplicationDTO are.
 */
public class FeedDataModel implements Serializable {
    @SerializedName("headerDTO")
    public HeaderDTO headerDTO;

    @SerializedName("channelContentDTO")
    public ChannelContentDTO channelContentDTO;

    /**
     * The three friend fields are independent strings; nothing here checks that they describe the
     * same person.
     */
    @SerializedName("userFriendsId")
    public String userFriendsId;

    @SerializedName("userFriendsName")
    public String userFriendsName;

    @SerializedName("userFriendsXAuthId")
    public String userFriendsXAuthId;

    @SerializedName("application")
    public ApplicationDTO application;

    public ApplicationDTO getApplication() {
        return application;
    }

    public ChannelContentDTO getChannelContentDTO() {
        return channelContentDTO;
    }

    public HeaderDTO getHeaderDTO() {
        return headerDTO;
    }

    public String getUserFriendsId() {
        return userFriendsId;
    }

    public String getUserFriendsName() {
        return userFriendsName;
    }

    public String getUserFriendsXAuthId() {
        return userFriendsXAuthId;
    }

    public void setApplication(ApplicationDTO application) {
        this.application = application;
    }

    public void setChannelContentDTO(ChannelContentDTO channelContentDTO) {
        this.channelContentDTO = channelContentDTO;
    }

    public void setHeaderDTO(HeaderDTO headerDTO) {
        this.headerDTO = headerDTO;
    }

    public void setUserFriendsId(String userFriendsId) {
        this.userFriendsId = userFriendsId;
    }

    public void setUserFriendsName(String userFriendsName) {
        this.userFriendsName = userFriendsName;
    }

    public void setUserFriendsXAuthId(String userFriendsXAuthId) {
        this.userFriendsXAuthId = userFriendsXAuthId;
    }
}
