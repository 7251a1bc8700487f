/*
 * Request body for joining a group by group id and item id.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class JoinGroupRequestDTO implements Serializable{

	public Long groupId;

	/**
	 * Spelled itemID with a capital D, so its accessors and bean property are itemID, not the
	 * itemId used by JoinGroupFromInviteRequestDTO.
	 */
	public Long itemID;

	public Long getGroupId() {
		return groupId;
	}

	public Long getItemID() {
		return itemID;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public void setItemID(Long itemID) {
		this.itemID = itemID;
	}
}
