/*
 * getChannelType returns name(), so a content type "image", once upper-cased to IMAGE, matches
 * IMAGE.getChannelType().
 */
package com.elrevik.common.models.chat.model.channel_model;

/** Kinds of channel message; compared with the upper-cased msg.type of channel content. */
public enum ChannelMessageType {
    TEXT,
    TEXT_MESSAGE,
    IMAGE,
    VIDEO,
    SHOPPING,
    YOUTUBE;

    public String getChannelType() {
        return name();
    }
}
