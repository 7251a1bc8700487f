/*
 * Request body naming which group's comments to fetch and which page to return.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class FetchGroupCommentRequestDTO implements Serializable{

	public Long groupId;

	/**
	 * Integer rather than int, so an absent page index stays null instead of becoming 0.
	 */
	public Integer pageIndex;

	public Long getGroupId() {
		return groupId;
	}

	public Integer getPageIndex() {
		return pageIndex;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}

}
