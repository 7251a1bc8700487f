/*
 * Serializable request body pairing a Long id with a list of member xAuth id strings; the public
 * fields are read and assigned through plain getters and setters.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;
import java.util.List;

public class AddUserGroupMemeberRequestDTO implements Serializable{

	public List<String> groupMembersXAuthIds;
	public Long id;

	public AddUserGroupMemeberRequestDTO() {
	}

	public List<String> getGroupMembersXAuthIds() {
		return this.groupMembersXAuthIds;
	}

	public Long getId() {
		return this.id;
	}

	public void setGroupMembersXAuthIds(List<String> groupMembersXAuthIds) {
		this.groupMembersXAuthIds = groupMembersXAuthIds;
	}

	public void setId(Long id) {
		this.id = id;
	}

}
