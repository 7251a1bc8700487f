/*
 * Carries the fields a client sends to post a comment: the post id, the comment text and a media
 * type string.
 */
package com.elrevik.common.models.videodetail;

public class ContentCommentRequestDTO {

    public Long postId;
    public String comment;
    /**
     * Plain String, so no value is checked here.
     */
    public String mediaType;

    public String getComment() {
        return comment;
    }

    public String getMediaType() {
        return mediaType;
    }

    public Long getPostId() {
        return postId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }
}
