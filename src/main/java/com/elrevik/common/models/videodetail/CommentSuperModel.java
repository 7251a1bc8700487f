package com.elrevik.common.models.videodetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Wraps a comment and its user in one object, mapping the JSON keys "comment" and "user" to
 * differently named fields.
 */
public class CommentSuperModel implements Serializable {
    /**
     * The key "comment" differs from the field name, so renaming the field keeps the JSON mapping.
     */
    @SerializedName("comment")
    public CommentModel commentModel;

    @SerializedName("user")
    public CommentUserModel userModel;

    public CommentModel getCommentModel() {
        return commentModel;
    }

    public CommentUserModel getUserModel() {
        return userModel;
    }

    public void setCommentModel(CommentModel commentModel) {
        this.commentModel = commentModel;
    }

    public void setUserModel(CommentUserModel userModel) {
        this.userModel = userModel;
    }
}
