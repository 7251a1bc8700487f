/*
 * Response envelope that holds an HTTP status as a string, a message and one
 * VideoCommentSuperModel in data. Gson maps all three by field name.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class VideoCommentParentPOJO implements Serializable {

    /**
     * The status is kept as text, so comparing it with numeric codes needs parsing.
     */
    public String httpStatus;

    public String message;

    public VideoCommentSuperModel data;

    public String getHttpStatus() {
        return httpStatus;
    }

    public String getMessage() {
        return message;
    }

    public VideoCommentSuperModel getData() {
        return data;
    }

    public void setData(VideoCommentSuperModel data) {
        this.data = data;
    }

    public void setHttpStatus(String httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
