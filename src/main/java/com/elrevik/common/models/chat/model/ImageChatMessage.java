/*
 * Holds an image chat message: a name, a caption and a MediaResponse describing the media. Unlike
 * the neighboring models, it does not implement Serializable.
 */
package com.elrevik.common.models.chat.model;

import com.elrevik.common.models.winners.MediaResponse;

public class ImageChatMessage {
	public String name;
	public String caption;
	public MediaResponse mediaResponse;

	public String getCaption() {
		return caption;
	}

	public MediaResponse getMediaResponse() {
		return mediaResponse;
	}

	public String getName() {
		return name;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public void setMediaResponse(MediaResponse mediaResponse) {
		this.mediaResponse = mediaResponse;
	}

	public void setName(String name) {
		this.name = name;
	}
}
