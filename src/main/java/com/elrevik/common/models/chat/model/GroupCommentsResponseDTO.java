/*
 * Wraps a list of group comments as a single serializable response.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;
import java.util.List;

public class GroupCommentsResponseDTO implements Serializable{

	public List<GroupCommentsDTO> groupCommentsDTO;

	/**
	 * This getter returns the groupCommentsDTO list. JavaBeans-based tools see the property as
	 * groupSocialInfoDTO, while field-based serializers use the field name groupCommentsDTO.
	 */
	public List<GroupCommentsDTO> getGroupSocialInfoDTO() {
		return groupCommentsDTO;
	}

	public void setGroupSocialInfoDTO(List<GroupCommentsDTO> groupCommentsDTO) {
		this.groupCommentsDTO = groupCommentsDTO;
	}
}
