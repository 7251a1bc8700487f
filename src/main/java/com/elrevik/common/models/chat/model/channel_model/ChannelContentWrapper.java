/*
 * Wraps a channel message for Gson and Java serialization: the msg key holds a ChannelContent
 * body, alongside a comment object, sender details, a channel name and an update time. Every field
 * except nodeId carries @Expose. A Gson instance that honours only exposed fields therefore reads
 * and writes the others but never nodeId, while default Gson and Java serialization handle all of
 * them.
 */
package com.elrevik.common.models.chat.model.channel_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChannelContentWrapper implements Serializable {

    @Expose
    @SerializedName("msg")
    public ChannelContent msg;
    @Expose
    @SerializedName("content_comment")
    public ChannelContentComment content_comment;

    /**
     * user_id and sender_name start as empty strings on a new instance; the other fields start as
     * null.
     */
    @Expose
    @SerializedName("user_id")
    public String user_id="";

    @Expose
    @SerializedName("sender_name")
    public String sender_name="";
    @Expose
    @SerializedName("channel")
    public String channel;
    /**
     * Boxed Long, so an absent update time stays null, and unboxing it without a check throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("last_updated_at")
    public Long last_updated_at;

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String nodeId;

    public ChannelContent getMsg() {
        return msg;
    }

    public void setMsg(ChannelContent msg) {
        this.msg = msg;
    }

    public ChannelContentComment getContent_comment() {
        return content_comment;
    }

    public void setContent_comment(ChannelContentComment content_comment) {
        this.content_comment = content_comment;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSender_name() {
        return sender_name;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Long getLast_updated_at() {
        return last_updated_at;
    }

    public void setLast_updated_at(Long last_updated_at) {
        this.last_updated_at = last_updated_at;
    }
}
