/*
 * Pairs a content id with a gift id as boxed Longs, so either one is null until it is set.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class PostGift implements Serializable {
	/**
	 * A fixed UID keeps serialized instances readable after compatible field changes. Changing the
	 * value makes streams written under the old value unreadable.
	 */
	public static final long serialVersionUID = 7006035802483455397L;

	public Long contentId;

	public Long giftId;

	public Long getContentId() {
		return contentId;
	}

	public Long getGiftId() {
		return giftId;
	}

	public void setContentId(Long contentId) {
		this.contentId = contentId;
	}

	public void setGiftId(Long giftId) {
		this.giftId = giftId;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
