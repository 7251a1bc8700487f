/*
 * Describes one trim job: source and destination paths, start and end positions, a duration, a
 * MediaType, a hash key, an assigned position index and a time value. The full constructor fills
 * every field except hashKey, which is set through setHashKey or the public field. The no-arg
 * constructor leaves all fields at their defaults: null, 0 or false.
 */
package com.elrevik.common.models;

import com.elrevik.common.enums.MediaType;

import java.io.Serializable;

public class VideoTrimDTO implements Serializable {

    public String src;
    public String dstFile;
    public long startPosition;
    public long endPosition;
    public long duration;
    public MediaType mediaType;
    public String hashKey;


    /**
     * assignedPostion and timeVideo have getters but no setters, so their values come from the
     * full constructor or direct field writes.
     */
    public int assignedPostion;

    public int timeVideo;

    public int getAssignedPostion() {
        return assignedPostion;
    }

    public int getTimeVideo() {
        return timeVideo;
    }

    public String getDstFile() {
        return dstFile;
    }

    public void setDstFile(String dstFile) {
        this.dstFile = dstFile;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getEndPosition() {
        return endPosition;
    }

    public void setEndPosition(long endPosition) {
        this.endPosition = endPosition;
    }

    public String getHashKey() {
        return hashKey;
    }

    public void setHashKey(String hashKey) {
        this.hashKey = hashKey;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public long getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }

    /**
     * Stores each value as given with no range check. An endPosition below startPosition, or a
     * duration that disagrees with the two positions, is kept unchanged.
     */
    public VideoTrimDTO(String src, String dstFile, long startPosition, long endPosition, long duration, MediaType mediaType, int assignedPostion, int timeVideo) {
        this.src = src;
        this.dstFile = dstFile;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.duration = duration;
        this.mediaType = mediaType;
        this.assignedPostion = assignedPostion;
        this.timeVideo = timeVideo;
    }

    /**
     * Lets an instance be built empty and then filled through setters or public fields.
     */
    public VideoTrimDTO() {
    }
}
