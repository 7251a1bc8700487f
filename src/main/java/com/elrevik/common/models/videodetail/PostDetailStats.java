/*
 * Carries a post's counters and per-viewer flags separately from its content: engagement counts,
 * follow, like and bookmark state, plus broadcast and status-read fields. It is a plain mutable
 * holder, and each accessor reads or writes one field with no checks.
 */
package com.elrevik.common.models.videodetail;

import java.io.Serializable;

public class PostDetailStats implements Serializable {

	/**
	 * Primitive counters default to 0 when never set.
	 */
	public long likeCount;

	public long shareCount;

	public long repostCount;

	public long commentCount;

	public long viewCount;

	public long downloadCount;

	public boolean isFollowing;

	/**
	 * Exposed as isLiked and setLiked; the setter's parameter is named favourite but writes this
	 * field.
	 */
	public boolean liked;

	public boolean bookmarked;

	public boolean isStatusBroadCast;

	/**
	 * Primitive, so it reads 0 until set.
	 */
	public long totalUserViewCountForBroadcast;


	public boolean isStatusReadOrNotLocally;

	/**
	 * statusCount and readStatusCount are boxed Integers and may be null. Their getters pass null
	 * through, and unboxing it throws. No code here checks one count against the other.
	 */
	public Integer statusCount;

	public Integer readStatusCount;

	public boolean isLiked(){
		return liked;
	}

	public void setLiked(boolean favourite){
		this.liked = favourite;
	}

	public boolean isFollowing(){
		return isFollowing;
	}

	public boolean isBookmarked() {
		return bookmarked;
	}

	public void setBookmarked(boolean bookmarked) {
		this.bookmarked = bookmarked;
	}

	public void setFollowing(boolean following) {
		isFollowing = following;
	}

	public boolean isStatusBroadCast() {
		return isStatusBroadCast;
	}

	public void setStatusBroadCast(boolean statusBroadCast) {
		isStatusBroadCast = statusBroadCast;
	}

	public boolean isStatusReadOrNotLocally() {
		return isStatusReadOrNotLocally;
	}

	public void setStatusReadOrNotLocally(boolean statusReadOrNotLocally) {
		isStatusReadOrNotLocally = statusReadOrNotLocally;
	}

	public long getTotalUserViewCountForBroadcast() {
		return totalUserViewCountForBroadcast;
	}

	public void setTotalUserViewCountForBroadcast(long totalUserViewCountForBroadcast) {
		this.totalUserViewCountForBroadcast = totalUserViewCountForBroadcast;
	}

	public Integer getStatusCount() {
		return statusCount;
	}

	public void setStatusCount(Integer statusCount) {
		this.statusCount = statusCount;
	}

	public Integer getReadStatusCount() {
		return readStatusCount;
	}

	public void setReadStatusCount(Integer readStatusCount) {
		this.readStatusCount = readStatusCount;
	}

	public long getLikeCount(){
		return likeCount;
	}

	public void setLikeCount(long likeCount){
		this.likeCount = likeCount;
	}

	public long getShareCount(){
		return shareCount;
	}

	public void setShareCount(long shareCount){
		this.shareCount = shareCount;
	}

	public long getRepostCount(){
		return repostCount;
	}

	public void setRepostCount(long repostCount){
		this.repostCount = repostCount;
	}

	public long getCommentCount(){
		return commentCount;
	}

	public void setCommentCount(long commentCount){
		this.commentCount = commentCount;
	}

	public long getDownloadCount() {
		return downloadCount;
	}

	public void setDownloadCount(long downloadCount) {
		this.downloadCount = downloadCount;
	}

	public long getViewCount() {
		return viewCount;
	}

	public void setViewCount(long viewCount) {
		this.viewCount = viewCount;
	}
}
