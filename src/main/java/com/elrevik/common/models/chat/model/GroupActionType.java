/*
 * getMessageType returns name(); GROUP_LEAVE, GROUP_REMOVE and GROUP_JOIN share their names with
 * ChatMessageType constants, so they produce the same strings.
 */
package com.elrevik.common.models.chat.model;

/** Group actions a chat system message can report; the message type is the constant's name. */
public enum GroupActionType {
    GROUP_LEAVE,
    GROUP_REMOVE,
    GROUP_EDIT_SUBJECT,
    GROUP_EDIT_DESCRIPTION,
    GROUP_EDIT_PROFILE_IMAGE,
    GROUP_JOIN;

    public String getMessageType() {
        return name();
    }
}
