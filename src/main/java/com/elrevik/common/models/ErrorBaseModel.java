package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Validity flag plus any messages from the server.
 */
public class ErrorBaseModel implements Serializable{

    /**
     * true if request is valid else false
     * Example : true
     */
    @SerializedName("valid")
    public boolean valid;

    /**
     * response messages if any  else it's empty
     * Example: null
     */
    @SerializedName("messages")
    public HashMap<String,String> messages;

    public HashMap<String, String> getMessages() {
        return messages;
    }

    public boolean isValid() {
        return valid;
    }

    public void setMessages(HashMap<String, String> messages) {
        this.messages = messages;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
