/*
 * Room access to stored chat messages: newest-first reads capped by LIMIT, lookup by message id or
 * by type, and insert-with-replace, update and delete of whole message entities.
 */
package com.elrevik.common.appdb.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.elrevik.common.models.chat.model.DBChatMessage;

import java.util.List;

import static androidx.room.OnConflictStrategy.REPLACE;

@Dao
public interface DBChatMessageDAO {
    /**
     * At most 1000 rows come back, highest msg_id first, so anything older is not returned.
     */
    @Query("SELECT * FROM db_chat_message ORDER BY msg_id desc LIMIT 1000")
    List<DBChatMessage> getAllChat();

    @Query("SELECT * FROM db_chat_message where msg_id like :msg_id")
    DBChatMessage getDBChatMessageById(long msg_id);

    /**
     * LIMIT 1 with no ORDER BY returns one matching row with no defined choice among several.
     */
    @Query("SELECT * FROM db_chat_message where msg_type like :msg_type LIMIT 1")
    DBChatMessage getMallMessageByType(String msg_type);

    @Insert(onConflict = REPLACE)
    void insertChatMsg(DBChatMessage... modelChatMessages);

    @Update
    void updateAllChatMsg(DBChatMessage... modelChatMessages);

    @Delete
    void deleteAllChatMsg(DBChatMessage... modelChatMessages);

    /**
     * Skips the 4 highest msg_id rows and returns the next 3. For example, with ids 10 down to 1
     * it yields 6, 5, 4.
     */
    @Query("select * from db_chat_message  ORDER BY msg_id desc limit 3 offset 4")
    List<DBChatMessage> getAllChatPage();


}
