/*
 * Room queries over stored XMPP ids of connected users: look up one id, insert, delete one id, and
 * read every id as plain strings.
 */
package com.elrevik.common.appdb.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.elrevik.common.models.chat.model.ConnectedUsersXmppIds;

import java.util.List;

@Dao
public interface ConnectedUsersXmppIdsDao {
    @Query("SELECT * FROM payboard_connected_users_ids WHERE xmpp_user_id LIKE :xmppId")
    ConnectedUsersXmppIds getConectedUser(String xmppId);

    @Insert
    void insertAllConnectionIds(ConnectedUsersXmppIds... usersXmppIds);

    @Query("delete from payboard_connected_users_ids  where xmpp_user_id like :userXmppId")
    void deleteUsersXmppId(String userXmppId);

    @Query("SELECT xmpp_user_id FROM payboard_connected_users_ids")
    List<String> getAllConnectionsIds();




}
