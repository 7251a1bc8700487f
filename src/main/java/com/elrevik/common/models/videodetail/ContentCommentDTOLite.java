/*
 * Represents a comment on channel content: its id, its text and creation time, the commenting user
 * and the content it belongs to. Only the user field has an explicit JSON key, so the other fields
 * map under their own names.
 */
package com.elrevik.common.models.videodetail;

import com.google.gson.annotations.SerializedName;

import com.elrevik.common.models.FeedDataModels.ChannelContentDTO;
import com.elrevik.common.models.UserLiteModel;

import java.io.Serializable;

public class ContentCommentDTOLite implements Serializable {

    public Long id;

    public String comment;

    public Long createdAt;

    /**
     * The JSON key is "UserLiteDto", not "user". Input under the key "user" leaves this field
     * null.
     */
    @SerializedName("UserLiteDto")
    public UserLiteModel user;

    public ChannelContentDTO channelContent;

    public ChannelContentDTO getChannelContent() {
        return channelContent;
    }

    public String getComment() {
        return comment;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public Long getId() {
        return id;
    }

    public UserLiteModel getUser() {
        return user;
    }

    public void setChannelContent(ChannelContentDTO channelContent) {
        this.channelContent = channelContent;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUser(UserLiteModel user) {
        this.user = user;
    }

}
