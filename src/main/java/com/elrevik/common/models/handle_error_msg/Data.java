package com.elrevik.common.models.handle_error_msg;

/**
 * Nested payload of AddChannelContentErrorBody; messages and valid are both null until set.
 */
public class Data {

    public Messages messages;
    /**
     * Boxed Boolean, so callers must treat null as distinct from false before unboxing.
     */
    public Boolean valid;

    /**
     *
     * @return
     * The messages
     */
    public Messages getMessages() {
        return messages;
    }

    /**
     *
     * @return
     * The valid
     */
    public Boolean getValid() {
        return valid;
    }

    /**
     * @param messages
     * The messages
     */
    public void setMessages(Messages messages) {
        this.messages = messages;
    }

    /**
     * @param valid
     * The valid
     */
    public void setValid(Boolean valid) {
        this.valid = valid;
    }
}
