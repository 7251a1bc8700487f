package com.elrevik.common.models.chat.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "db_chat_message")
public class DBChatMessage implements Serializable {

    @ColumnInfo(name = "channel")
    public String channel;

    /**
     * Stored as a long in column last_message_time; nothing here fixes its unit.
     */
    @ColumnInfo(name = "last_message_time")
    public long lastmessageTime;

    @ColumnInfo(name = "message")
    public String message;

    @ColumnInfo(name = "msg_type")
    public String msgType;

    /**
     * Room generates the id on insert while msg_id is 0, the default for a new object.
     */
    @NonNull
    @ColumnInfo(name = "msg_id")
    @PrimaryKey(autoGenerate = true)
    public long msg_id;

    public String getChannel() {
        return channel;
    }

    public long getLastmessageTime() {
        return lastmessageTime;
    }

    public String getMessage() {
        return message;
    }

    public String getMsgType() {
        return msgType;
    }

    @NonNull
    public long getMsg_id() {
        return msg_id;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setLastmessageTime(long lastmessageTime) {
        this.lastmessageTime = lastmessageTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setMsg_id(@NonNull long msg_id) {
        this.msg_id = msg_id;
    }
}
