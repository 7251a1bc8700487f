/*
 * Room queries over the cached connections list. Full reads are ordered by latest message, and
 * single rows are looked up or deleted by XMPP user id. Rows can also be deleted in bulk, by
 * entity or by id list. Unread totals are summed or counted, and narrow updates change only the
 * unread count or the message preview. Two list reads leave out a given set of ids, and only one
 * of them is sorted.
 */
package com.elrevik.common.appdb.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.elrevik.common.models.chat.model.ConnectionData;

import java.util.List;

@Dao
public interface ConnectionsDataDao {

    @Query("SELECT * FROM payboard_connections_list ORDER BY last_message_time desc")
    List<ConnectionData> getAllConnections();

    /**
     * No conflict strategy is given, so Room's default ABORT makes a clashing insert throw.
     */
    @Insert
    void insertAllConnection(ConnectionData... users);

    @Update
    void updateConnection(ConnectionData... users);

    @Query("delete FROM payboard_connections_list where xmpp_user_id like :xmppUserId")
    int deleteUsersByXmppId(String xmppUserId);

    @Query("SELECT * FROM payboard_connections_list where xmpp_user_id like :xmppUserId")
    ConnectionData getUsersByXmppId(String xmppUserId);

    /**
     * SUM over an empty table is NULL, so the boxed result can be null.
     */
    @Query("SELECT sum(messageCount) FROM payboard_connections_list")
    Integer getMessageCount();

    /**
     * count(uid) skips rows whose uid is NULL.
     */
    @Query("SELECT count(uid) FROM payboard_connections_list")
    Integer getConnectionCount();

    @Delete
    void deleteUsers(ConnectionData... usersData);

    @Query("SELECT count(uid) FROM payboard_connections_list where messageCount > 0")
    Integer getMessageUserCount();

    /**
     * Same exclusion as allConnectionsWithOut, but with no ORDER BY, so rows come back in whatever
     * order SQLite returns.
     */
    @Query("select * FROM payboard_connections_list where xmpp_user_id not in  (:xmppUserId)")
    List <ConnectionData> getConnectionsWhereNot(List<String >xmppUserId);
    @Query("SELECT * FROM payboard_connections_list where xmpp_user_id not in  (:xmppUserId) ORDER BY last_message_time desc")
    List <ConnectionData> allConnectionsWithOut(List<String >xmppUserId);

    /**
     * Count, preview and timestamp change in one statement, and the new last_message_time moves
     * the row in getAllConnections' ordering.
     */
    @Query("UPDATE payboard_connections_list SET  messageCount=:messageCount , last_message =:lastMessage ,last_message_time =:lastMessageTime where xmpp_user_id like :xmppUserId")
    void updateMessageCount(String xmppUserId, Integer messageCount, String lastMessage, Long lastMessageTime);

    /**
     * IN with an empty list matches no rows, so nothing is deleted.
     */
    @Query("DELETE  FROM payboard_connections_list WHERE xmpp_user_id in (:xmppUserId)")
    void deleteUsersByXmppIdIn(List<String> xmppUserId);

    /**
     * Changes only the count, leaving preview and ordering as they were.
     */
    @Query("UPDATE payboard_connections_list SET  messageCount=:messageCount where xmpp_user_id like :xmppUserId")
    void updateUnreadMessageCount(String xmppUserId, Integer messageCount);

}
