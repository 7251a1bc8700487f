/*
 * Serializable DTO holding a channel name and a Long post id, with plain accessors.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class DeductPostDTO implements Serializable{
	public static final long serialVersionUID = 7006035802483455397L;
	public String channelName;
	public Long postId;
	public String getChannelName() {
		return channelName;
	}
	public Long getPostId() {
		return postId;
	}
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	public void setPostId(Long postId) {
		this.postId = postId;
	}
	/**
	 * Static accessor returning the fixed serialVersionUID declared above.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
