/*
 * Declares Room access to the video_to_upload table, where rows are addressed by uid. Insert
 * returns the row id. Each update method then changes a single column of the row with that uid,
 * either postId, videoUrl, subContentTagID or videoStatus, and leaves the other columns as they
 * are.
 */
package com.elrevik.common.appdb.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.elrevik.common.appdb.entities.content_post.VideoToUploadDTO;

import java.util.List;

@Dao
public interface VideoToUploadDao {

    /**
     * REPLACE overwrites a row with the same primary key; the returned long is the row id of the
     * stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(VideoToUploadDTO videoToUploadDTO);

    @Query("SELECT * FROM video_to_upload")
    List<VideoToUploadDTO> getAllVideoDTOs();

    /**
     * Returns null when no row has this uid.
     */
    @Query("SELECT * FROM video_to_upload WHERE uid LIKE :uid")
    VideoToUploadDTO getVideoDTOFor(long uid);

    /**
     * A null postId sets the column to NULL; a uid with no row updates nothing and does not throw.
     */
    @Query("UPDATE video_to_upload set postId = :postId WHERE uid LIKE :uid")
    void updatePostIdFor(Long postId, long uid);

    @Query("UPDATE video_to_upload set videoUrl = :videoUrl WHERE uid LIKE :uid")
    void updateVideoUrlFor(String videoUrl, long uid);

    @Query("UPDATE video_to_upload set subContentTagID = :tagId WHERE uid LIKE :uid")
    void updateTagIdFor(Long tagId, long uid);

    @Query("UPDATE video_to_upload set videoStatus = :videoStatus  WHERE uid LIKE :uid")
    void updateVideoStatus(String videoStatus, long uid);

    /**
     * Returns null when no row matches or when the stored status is NULL.
     */
    @Query("SELECT videoStatus FROM video_to_upload WHERE uid LIKE :uid")
    String getVideoStatus(long uid);
}
