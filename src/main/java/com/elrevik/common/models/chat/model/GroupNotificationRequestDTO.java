/*
 * Request body naming a group and whether notifications for it should be enabled.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class GroupNotificationRequestDTO implements Serializable{
	public Long groupId;
	/**
	 * A Boolean wrapper, so a request can leave it null, which is a third state beside true and
	 * false.
	 */
	public Boolean enableNotification;
	public Boolean getEnableNotification() {
		return enableNotification;
	}
	public Long getGroupId() {
		return groupId;
	}
	public void setEnableNotification(Boolean enableNotification) {
		this.enableNotification = enableNotification;
	}
	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}
}
