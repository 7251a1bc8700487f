/*
 * Declares access to the sessions table: inserting session records, clearing them all, listing
 * them by session type, totalling time spent per type or per type and app, and listing the
 * distinct app ids seen for a type.
 */
package com.elrevik.common.appdb.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.elrevik.common.appdb.entities.session.SessionBean;

import java.util.List;

@Dao
public interface SessionBeanDao {

    /**
     * No conflict strategy is given, so a primary-key conflict aborts the insert with an
     * exception.
     */
    @Insert()
    void insert(SessionBean... sessionBeans);

    @Query("DELETE FROM sessions")
    void deleteAll();

    @Query("SELECT * FROM sessions WHERE session_type LIKE :sessionType")
    List<SessionBean> getSessionsFor(String sessionType);

    /**
     * SUM over zero matching rows yields NULL, so this returns null rather than 0 when no session
     * matches.
     */
    @Query("SELECT SUM(time_spent_in_millis) as Total FROM sessions WHERE session_type LIKE :sessionType")
    Long getTotalMillisFor(String sessionType);

    @Query("SELECT SUM(time_spent_in_millis) as Total FROM sessions WHERE session_type LIKE :sessionType AND app_id LIKE :miniAppId")
    Long getTotalMiniAppMillisFor(String sessionType, long miniAppId);

    /**
     * GROUP BY returns each app_id once, however many sessions it has.
     */
    @Query("SELECT app_id FROM sessions WHERE session_type LIKE :sessionType GROUP BY app_id")
    List<Long> getUniqueMiniAppIds(String sessionType);

}
