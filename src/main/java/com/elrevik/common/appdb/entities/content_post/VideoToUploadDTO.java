/*
 * Room entity for the video_to_upload table, with one row per queued video. Each row holds ids, a
 * file path and a URL, a location, a caption, a tag id, a flag, time bounds and a VideoStatus.
 * Every field type is Serializable, so a row can also be passed around as a Serializable object
 * outside the database. Only uid is primitive; every other column is boxed and may be null.
 */
package com.elrevik.common.appdb.entities.content_post;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.io.Serializable;

@Entity(tableName = "video_to_upload")
public class VideoToUploadDTO implements Serializable {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "uid")
    public long uid;

    @ColumnInfo(name = "appId")
    public Long appId;

    @ColumnInfo(name = "postId")
    public Long postId;

    @ColumnInfo(name = "videoUrl")
    public String videoUrl;

    @ColumnInfo(name = "fileLocation")
    public String fileLocation;

    @ColumnInfo(name = "latitude")
    public Double latitude;

    @ColumnInfo(name = "longitude")
    public Double longitude;

    @ColumnInfo(name = "caption")
    public String caption;

    @ColumnInfo(name = "subContentTagID")
    public Long subContentTagID;

    @ColumnInfo(name = "isTalentDikhao")
    public Boolean isTalentDikhao;

    /**
     * Stored as the constant name through VideoStatusConverter; a null or unknown stored name
     * reads back as NONE.
     */
    @ColumnInfo(name = "videoStatus")
    @TypeConverters(VideoStatusConverter.class)
    public VideoStatus videoStatus;

    /**
     * startMillis and endMillis are kept exactly as given; nothing here checks that the start
     * comes before the end.
     */
    @ColumnInfo(name = "startMillis")
    public Long startMillis;

    @ColumnInfo(name = "endMillis")
    public Long endMillis;

    public Long getAppId() {
        return appId;
    }

    public String getCaption() {
        return caption;
    }

    public Long getEndMillis() {
        return endMillis;
    }

    public String getFileLocation() {
        return fileLocation;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Long getPostId() {
        return postId;
    }

    public Long getStartMillis() {
        return startMillis;
    }

    public Long getSubContentTagID() {
        return subContentTagID;
    }

    public Boolean getTalentDikhao() {
        return isTalentDikhao;
    }

    public long getUid() {
        return uid;
    }

    public VideoStatus getVideoStatus() {
        return videoStatus;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setEndMillis(Long endMillis) {
        this.endMillis = endMillis;
    }

    public void setFileLocation(String fileLocation) {
        this.fileLocation = fileLocation;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public void setStartMillis(Long startMillis) {
        this.startMillis = startMillis;
    }

    public void setSubContentTagID(Long subContentTagID) {
        this.subContentTagID = subContentTagID;
    }

    public void setTalentDikhao(Boolean talentDikhao) {
        isTalentDikhao = talentDikhao;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setVideoStatus(VideoStatus videoStatus) {
        this.videoStatus = videoStatus;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
