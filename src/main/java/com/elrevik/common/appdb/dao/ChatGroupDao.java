/*
 * Room queries over the cached chat group list table. Reads come back newest message first. Unread
 * counts are either summed or counted across groups, and inserts replace rows that clash. Updates
 * change either the message preview or the group's descriptive fields. A keep-list delete removes
 * every group whose id is missing from the list passed in.
 */
package com.elrevik.common.appdb.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.elrevik.common.models.chat.model.UserGroupData;

import java.util.List;

import static androidx.room.OnConflictStrategy.REPLACE;

@Dao
public interface ChatGroupDao {
    @Query("SELECT * FROM payboard_chat_group_list ORDER BY last_message_time desc")
    List <UserGroupData> getAllGroup();

    @Query("SELECT * FROM payboard_chat_group_list where group_id like :groupId")
    UserGroupData getGroupByXmppId(Long groupId);

    /**
     * SUM over zero rows yields SQL NULL, so the boxed Integer is null when the table is empty,
     * not 0.
     */
    @Query("SELECT sum(messageCount) FROM payboard_chat_group_list")
    Integer getMessageCount();

    /**
     * Counts groups with a positive messageCount, while getMessageCount adds up the counts
     * themselves.
     */
    @Query("SELECT count(group_id) FROM payboard_chat_group_list where messageCount > 0")
    Integer getMessageChatCount();

    /**
     * A row whose primary or unique key clashes is replaced in full by the new object.
     */
    @Insert(onConflict = REPLACE)
    void insertAllChatGroup(UserGroupData... usersGroupData);

    @Update
    void updateAllChatGroup(UserGroupData... usersGroupData);

    @Query("delete FROM payboard_chat_group_list where group_id like :groupId")
    int deleteGroupById(Long groupId);

    /**
     * Returns the number of rows deleted. With an empty list, NOT IN is true for every row, so the
     * whole table is cleared.
     */
    @Query("delete FROM payboard_chat_group_list where group_id not in  (:groupIds)")
    int deleteGroupByIdsNotIn(List<Long > groupIds);

    /**
     * Count, preview text and timestamp change together, so getAllGroup's ordering on
     * last_message_time follows the new message.
     */
    @Query("UPDATE payboard_chat_group_list SET  messageCount=:messageCount , last_message =:lastMessage ,last_message_time =:lastMessageTime where group_id like :groupId")
    void updateMessageCount(Long groupId, Integer messageCount, String lastMessage, Long lastMessageTime);

    @Query("UPDATE payboard_chat_group_list SET  image_url=:imageUrl , subject =:subject ,description =:description where group_id like :groupId")
    void updateBasicInfo( Long groupId,String imageUrl, String subject, String description);

}
