/*
 * Wraps a list of GroupSocialInfoDTO entries as one Serializable response with a fixed
 * serialVersionUID.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;
import java.util.List;

public class GroupSocialInfoResponseDTO implements Serializable{

	/**
	 * Keeps Java serialization compatible across compatible changes to this class.
	 */
	public static final long serialVersionUID = -5922730051266698062L;
	
	public List<GroupSocialInfoDTO> groupSocialInfoDTO;

	public List<GroupSocialInfoDTO> getGroupSocialInfoDTO() {
		return groupSocialInfoDTO;
	}

	public void setGroupSocialInfoDTO(List<GroupSocialInfoDTO> groupSocialInfoDTO) {
		this.groupSocialInfoDTO = groupSocialInfoDTO;
	}
}
