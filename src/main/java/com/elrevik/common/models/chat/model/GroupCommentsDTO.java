/*
 * Holds one comment posted in a group: the group id, the posting user as a UserLiteModel, the
 * comment text and a timestamp. The same type is listed in GroupCommentsResponseDTO and
 * GroupDetailDTO.
 */
package com.elrevik.common.models.chat.model;

import com.elrevik.common.models.UserLiteModel;
import java.io.Serializable;

public class GroupCommentsDTO implements Serializable{

	public Long groupId;
	public UserLiteModel user;
	public String comment;
	/**
	 * A Long, so it stays null until set. The code here fixes no unit.
	 */
	public Long timeStamp;
	
	public String getComment() {
		return comment;
	}
	public Long getGroupId() {
		return groupId;
	}

	public Long getTimeStamp() {
		return timeStamp;
	}
	public UserLiteModel getUser() {
		return user;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public void setTimeStamp(Long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setUser(UserLiteModel user) {
		this.user = user;
	}
}
