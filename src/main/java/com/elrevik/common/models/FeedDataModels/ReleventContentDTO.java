/*
 * Holds a related item's media URL, post id, title and user name, which Gson reads under the field
 * names themselves.
 */
package com.elrevik.common.models.FeedDataModels;

import java.io.Serializable;

public class ReleventContentDTO implements Serializable{

    /**
     * Fixes the Java serialization version, so adding fields does not break reads of earlier
     * copies while this value stays the same; Gson skips static fields.
     */
    public static final long serialVersionUID = -6868132638321776041L;

    public String mediaURL;
    /**
     * A Long wrapper, so it is null when absent rather than 0.
     */
    public Long postId;
    public String title;
    public String userName;

    public String getMediaURL() {
        return mediaURL;
    }
    public void setMediaURL(String mediaURL) {
        this.mediaURL = mediaURL;
    }
    public Long getPostId() {
        return postId;
    }
    public void setPostId(Long postId) {
        this.postId = postId;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
