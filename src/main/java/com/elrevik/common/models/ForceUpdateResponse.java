/*
 * Wraps an update-check reply: a message, an HTTP status code and a package-level Data record. Its
 * own fixed serialVersionUID keeps serialized copies loadable across compatible edits.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class ForceUpdateResponse implements Serializable {
    public static final long serialVersionUID = 5790902298254214515L;

    public String message;

    public int httpStatus;

    public Data data;

    public Data getData() {
        return data;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
