/*
 * Groups the pieces of a post detail view: the post itself, its comments, a list of user-like
 * strings and a list of related posts. The fields carry no serialized-name annotations, so a
 * reflection-based JSON mapper keys them by their exact Java names. Those names include
 * commentdata and releventContents as spelled, so renaming a field changes the key it reads.
 */
package com.elrevik.common.models;

import com.elrevik.common.models.sandookModels.SandookPostDTO;

import java.io.Serializable;
import java.util.List;

public class WrapperPostDetail implements Serializable {
    public List<VideoCommentSuperModel> commentdata;
    public VideoCommentSuperModel postdata;
    /**
     * Any of the four fields is null when its key is absent, and the getters return that null or
     * the stored list itself.
     */
    public List<String> userLikeList;
    public List<SandookPostDTO> releventContents;

    public List<VideoCommentSuperModel> getCommentdata() {
        return commentdata;
    }

    public VideoCommentSuperModel getPostdata() {
        return postdata;
    }

    public List<SandookPostDTO> getReleventContents() {
        return releventContents;
    }

    public List<String> getUserLikeList() {
        return userLikeList;
    }

    public void setCommentdata(List<VideoCommentSuperModel> commentdata) {
        this.commentdata = commentdata;
    }

    public void setPostdata(VideoCommentSuperModel postdata) {
        this.postdata = postdata;
    }

    public void setReleventContents(List<SandookPostDTO> releventContents) {
        this.releventContents = releventContents;
    }

    public void setUserLikeList(List<String> userLikeList) {
        this.userLikeList = userLikeList;
    }
}
