/*
 * Holds the data block of a share-board response: whether post creation is on, the list of posts,
 * and comment and post length limits with their error messages. Gson fills it from the annotated
 * keys, and @Expose only has an effect when the Gson instance is built to require it.
 */
package com.elrevik.common.models.ShareBoardPostModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    /**
     * A Boolean wrapper, so it is null when the key is missing; check before unboxing.
     */
    @SerializedName("isPostCreationEnabled")
    @Expose
    public Boolean isPostCreationEnabled;
    /**
     * Starts null, not empty, when postArr is absent, so callers must null-check before iterating.
     */
    @SerializedName("postArr")
    @Expose
    public List<PostArr> postArr = null;
    /**
     * The limits arrive as Strings, so a caller must parse them before comparing a length; for
     * example, Integer.parseInt("500") gives 500. A null or non-numeric value makes parseInt throw
     * NumberFormatException.
     */
    @SerializedName("commentMaxCharacterLimit")
    @Expose
    public String commentMaxCharacterLimit;
    @SerializedName("commentMinCharacterLimit")
    @Expose
    public String commentMinCharacterLimit;
    /**
     * Error message texts paired with the max and min limits above; nothing here links or
     * validates them.
     */
    @SerializedName("commentMaxCharacterErrorMessage")
    @Expose
    public String commentMaxCharacterErrorMessage;
    @SerializedName("commentMinCharacterErrorMessage")
    @Expose
    public String commentMinCharacterErrorMessage;
    @SerializedName("postCharacterLimit")
    @Expose
    public String postCharacterLimit;

    public Boolean getIsPostCreationEnabled() {
        return isPostCreationEnabled;
    }

    public void setIsPostCreationEnabled(Boolean isPostCreationEnabled) {
        this.isPostCreationEnabled = isPostCreationEnabled;
    }

    public List<PostArr> getPostArr() {
        return postArr;
    }

    public void setPostArr(List<PostArr> postArr) {
        this.postArr = postArr;
    }

    public String getCommentMaxCharacterLimit() {
        return commentMaxCharacterLimit;
    }

    public void setCommentMaxCharacterLimit(String commentMaxCharacterLimit) {
        this.commentMaxCharacterLimit = commentMaxCharacterLimit;
    }

    public String getCommentMinCharacterLimit() {
        return commentMinCharacterLimit;
    }

    public void setCommentMinCharacterLimit(String commentMinCharacterLimit) {
        this.commentMinCharacterLimit = commentMinCharacterLimit;
    }

    public String getCommentMaxCharacterErrorMessage() {
        return commentMaxCharacterErrorMessage;
    }

    public void setCommentMaxCharacterErrorMessage(String commentMaxCharacterErrorMessage) {
        this.commentMaxCharacterErrorMessage = commentMaxCharacterErrorMessage;
    }

    public String getCommentMinCharacterErrorMessage() {
        return commentMinCharacterErrorMessage;
    }

    public void setCommentMinCharacterErrorMessage(String commentMinCharacterErrorMessage) {
        this.commentMinCharacterErrorMessage = commentMinCharacterErrorMessage;
    }

    public String getPostCharacterLimit() {
        return postCharacterLimit;
    }

    public void setPostCharacterLimit(String postCharacterLimit) {
        this.postCharacterLimit = postCharacterLimit;
    }
}
