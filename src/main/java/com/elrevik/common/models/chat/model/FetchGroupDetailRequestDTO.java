/*
 * Request body identifying a group whose details are wanted, with a flag telling whether the group
 * is pin-code based.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class FetchGroupDetailRequestDTO implements Serializable{


	public Long groupId;
	
	/**
	 * A primitive boolean, so it reads false unless it is set explicitly.
	 */
	public boolean pinCodeBasedGroup;

	public Long getGroupId() {
		return groupId;
	}

	public boolean isPinCodeBasedGroup() {
		return pinCodeBasedGroup;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public void setPinCodeBasedGroup(boolean pinCodeBasedGroup) {
		this.pinCodeBasedGroup = pinCodeBasedGroup;
	}
}
