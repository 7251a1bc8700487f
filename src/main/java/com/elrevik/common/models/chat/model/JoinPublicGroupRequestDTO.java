/*
 * Request body carrying only the id of a public group to join.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class JoinPublicGroupRequestDTO implements Serializable{
	
	public Long groupId;

	public Long getGroupId() {
		return groupId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}	
}
