/*
 * A plain mutable record with public fields and an implicit no-argument constructor, which the
 * Realtime Database needs to map a snapshot onto it.
 */
package com.elrevik.common.models.chat.model;

/**
 * One chat message as stored in the Realtime Database under chat_agent_message/{group}/{key}; the
 * field names are the keys PincodeChatFragment writes. timeInMillis is the server time of the write.
 */
public class FBChatMessage {

    public String messageKey;
    public String channelName;
    public String oppunentId;
    public String userId;
    public long timeInMillis;
    public String message;
    /**
     * Text holding a ChatMessageType name such as MEDIA_IMAGE, not the enum itself.
     */
    public String messageType;
    public String mediaUrl;
    public String userPhoneNumber;
    /**
     * May be null, so readers need a fallback before showing it.
     */
    @androidx.annotation.Nullable public String senderName;
    /** Optional styling, as FBChatMsgCustomDesign JSON. */
    public String other;
}
