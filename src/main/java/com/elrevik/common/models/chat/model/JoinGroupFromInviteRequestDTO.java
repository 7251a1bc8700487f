/*
 * Request body for joining a group through an invite. It carries the group id, the item id and the
 * hash id of the user who made the referral.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class JoinGroupFromInviteRequestDTO implements Serializable{

	public Long groupId;
	public Long itemId;
	/**
	 * A string hash id rather than a numeric user id.
	 */
	public String referralUserHashId;

	public Long getGroupId() {
		return groupId;
	}

	public Long getItemId() {
		return itemId;
	}

	public String getReferralUserHashId() {
		return referralUserHashId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}

	public void setReferralUserHashId(String referralUserHashId) {
		this.referralUserHashId = referralUserHashId;
	}
	
}
