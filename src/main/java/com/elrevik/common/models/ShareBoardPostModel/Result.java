/*
 * Top-level envelope of a share-board response: a code and a text from the response_code and
 * response_text keys plus the Data block, each null when its key is missing.
 */
package com.elrevik.common.models.ShareBoardPostModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    /**
     * The code is a String, so compare it with equals rather than ==, since == checks object
     * identity.
     */
    @SerializedName("response_code")
    @Expose
    public String responseCode;
    @SerializedName("response_text")
    @Expose
    public String responseText;
    @SerializedName("data")
    @Expose
    public Data data;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseText() {
        return responseText;
    }

    public void setResponseText(String responseText) {
        this.responseText = responseText;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
