package com.elrevik.common.models.chat.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "payboard_connected_users_ids")

public class ConnectedUsersXmppIds {
    /**
     * Room assigns the key on insert when uid is still 0, the default for a new object.
     */
    @NonNull
    @PrimaryKey(autoGenerate = true)
    public int uid;
    @ColumnInfo(name = "xmpp_user_id")
    public String xmppUserId;

    public int getUid() {
        return uid;
    }

    public String getXmppUserId() {
        return xmppUserId;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setXmppUserId(String xmppUserId) {
        this.xmppUserId = xmppUserId;
    }

}
