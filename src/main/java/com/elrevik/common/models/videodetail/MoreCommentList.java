/*
 * Wraps a page of comments with an HTTP status code and a message, as one serializable response.
 */
package com.elrevik.common.models.videodetail;

import java.io.Serializable;
import java.util.List;

public class MoreCommentList implements Serializable {

    public Integer httpStatus;
    public String message;
    /**
     * Null until set, so callers must tell a missing list apart from an empty one.
     */
    public List<CommentModel> data = null;

    public List<CommentModel> getData() {
        return data;
    }

    public Integer getHttpStatus() {
        return httpStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setData(List<CommentModel> data) {
        this.data = data;
    }

    public void setHttpStatus(Integer httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
