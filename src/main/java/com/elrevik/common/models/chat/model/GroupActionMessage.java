/*
 * A serializable triple read through its getters: chatMessageType holds a GroupActionType name
 * such as GROUP_REMOVE, actorName names who acted and objectName names who was acted on.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

/** A chat system message about a group action: who did it, to whom, and which action. */
public class GroupActionMessage implements Serializable {

    public String chatMessageType;

    public String actorName;

    public String objectName;

    public String getChatMessageType() {
        return chatMessageType;
    }

    public String getActorName() {
        return actorName;
    }

    public String getObjectName() {
        return objectName;
    }
}
