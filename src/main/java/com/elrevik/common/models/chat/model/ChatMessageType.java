/*
 * getMessageType returns name(), so a stored type string maps back with valueOf, which throws for
 * an unknown or differently cased string.
 */
package com.elrevik.common.models.chat.model;

/** Kinds of chat message; the stored message type is the constant's name. */
public enum ChatMessageType {
    TEXT,
    TEXT_COMMON,
    MEDIA_IMAGE,
    MEDIA_VIDEO,
    SHOPPING_COMPLETE,
    CHANNEL_SHOPPING,
    CHANNEL_YOUTUBE,
    GROUP_JOIN,
    GROUP_LEAVE,
    GROUP_REMOVE,
    GROUP_EDIT_PROFILE;

    public String getMessageType() {
        return name();
    }
}
