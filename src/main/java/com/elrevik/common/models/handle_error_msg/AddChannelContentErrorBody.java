package com.elrevik.common.models.handle_error_msg;

/**
 * Holds an error response body; both fields are public, so they can be read or written directly as
 * well as through the accessors.
 */
public class AddChannelContentErrorBody {

    public Data data;
    /**
     * Boxed Integer, so it stays null when no status was set.
     */
    public Integer httpStatus;

    /**
     *
     * @return
     * The data
     */
    public Data getData() {
        return data;
    }

    /**
     *
     * @return
     * The httpStatus
     */
    public Integer getHttpStatus() {
        return httpStatus;
    }

    /**
     * @param data
     * The data
     */
    public void setData(Data data) {
        this.data = data;
    }

    /**
     * @param httpStatus
     * The httpStatus
     */
    public void setHttpStatus(Integer httpStatus) {
        this.httpStatus = httpStatus;
    }
}
