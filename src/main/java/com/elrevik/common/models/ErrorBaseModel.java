package com.elrevik.common.models;

import c.g.c.p.c_2;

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
    @c_2("valid")
    public boolean valid;

    /**
     * response messages if any  else it's empty
     * Example: null
     */
    @c_2("messages")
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
