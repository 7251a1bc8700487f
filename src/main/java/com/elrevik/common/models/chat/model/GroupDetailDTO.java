/*
 * Gathers everything shown about one group: identity, title, state, counts, dates, members,
 * product, welcome user, comments and display flags. It is a Serializable data holder with a fixed
 * serialVersionUID. Apart from groupMembers, every reference field starts as null and every
 * boolean starts as false until a setter or direct field write fills it. GroupState,
 * GroupCommentsDTO and the two lite models are nested values that are reached through this object.
 */
package com.elrevik.common.models.chat.model;

import com.elrevik.common.models.UserLiteModel;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupDetailDTO implements Serializable {

	/**
	 * A fixed serialVersionUID lets Java serialization read streams written by other builds of
	 * this class, as long as the field changes stay compatible.
	 */
	public static final long serialVersionUID = 3816386421034665047L;

	public Long id;

	public String title;

	/**
	 * Holds one of INACTIVE, STARTED, COMPLETE or PROCESSED, or null if it was never set.
	 */
	public GroupState groupState;

	public Integer groupMemeberCount;

	public Integer orderLeftToFullFilGroupDiscount;

	public String cityName;

	public Long expiryDate;
	/**
	 * A Long here, whereas GroupSocialInfoDTO keeps its confirmedOrderCount as an Integer.
	 */
	public Long confirmedOrderCount;

	public boolean newMember;

	/**
	 * Starts as an empty ArrayList, so a fresh object returns a non-null member list.
	 * setGroupMembers replaces the reference and can make it null.
	 */
	public List<UserLiteModel> groupMembers = new ArrayList<>();

	/**
	 * Its accessors are named getProductLiteDto and setProductLiteDto, so the bean property name
	 * differs from this field name.
	 */
	public ProductLiteModel productLiteModel;

	public WelcomeUserLiteModel welcomeUserLiteModel;

	/**
	 * Unlike groupMembers, this list is not initialized and stays null until it is set.
	 */
	public List<GroupCommentsDTO> groupCommentsDTO;

	public Integer fakeStockToShowInGroup;

	/**
	 * The primitive booleans allowNewMembers, showBuyNowBtn and newMember all default to false.
	 */
	public boolean allowNewMembers;

	public boolean showBuyNowBtn;

	public Integer minOrdersToFormNewGroup;

	public Integer maxMemberCount;

	public String getCityName() {
		return cityName;
	}

	public Long getConfirmedOrderCount() {
		return confirmedOrderCount;
	}

	public Long getExpiryDate() {
		return expiryDate;
	}

	public Integer getFakeStockToShowInGroup() {
		return fakeStockToShowInGroup;
	}
	public List<GroupCommentsDTO> getGroupCommentsDTO() {
		return groupCommentsDTO;
	}
	/**
	 * Returns the stored list itself, so changes a caller makes to it show up in this object.
	 */
	public List<UserLiteModel> getGroupMembers() {
		return groupMembers;
	}
	public Integer getGroupMemeberCount() {
		return groupMemeberCount;
	}
	public GroupState getGroupState() {
		return groupState;
	}
	public Long getId() {
		return id;
	}
	
	public Integer getMaxMemberCount() {
		return maxMemberCount;
	}

	public Integer getMinOrdersToFormNewGroup() {
		return minOrdersToFormNewGroup;
	}

	public Integer getOrderLeftToFullFilGroupDiscount() {
		return orderLeftToFullFilGroupDiscount;
	}

	/**
	 * Bean-style tools expose this as productLiteDto, while field-based serializers use
	 * productLiteModel.
	 */
	public ProductLiteModel getProductLiteDto() {
		return productLiteModel;
	}

	public String getTitle() {
		return title;
	}

	public WelcomeUserLiteModel getWelcomeUserLiteModel() {
		return welcomeUserLiteModel;
	}

	public boolean isAllowNewMembers() {
		return allowNewMembers;
	}

	public boolean isNewMember() {
		return newMember;
	}

	public boolean isShowBuyNowBtn() {
		return showBuyNowBtn;
	}

	public void setAllowNewMembers(boolean value) {
		this.allowNewMembers = value;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setConfirmedOrderCount(Long confirmedOrderCount) {
		this.confirmedOrderCount = confirmedOrderCount;
	}

	public void setExpiryDate(Long expiryDate) {
		this.expiryDate = expiryDate;
	}

	public void setFakeStockToShowInGroup(Integer fakeStockToShowInGroup) {
		this.fakeStockToShowInGroup = fakeStockToShowInGroup;
	}
	
	public void setGroupCommentsDTO(List<GroupCommentsDTO> groupCommentsDTO) {
		this.groupCommentsDTO = groupCommentsDTO;
	}

	public void setGroupMembers(List<UserLiteModel> groupMembers) {
		this.groupMembers = groupMembers;
	}

	public void setGroupMemeberCount(Integer groupMemeberCount) {
		this.groupMemeberCount = groupMemeberCount;
	}

	public void setGroupState(GroupState groupState) {
		this.groupState = groupState;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setMaxMemberCount(Integer maxMemberCount) {
		this.maxMemberCount = maxMemberCount;
	}

	public void setMinOrdersToFormNewGroup(Integer minOrdersToFormNewGroup) {
		this.minOrdersToFormNewGroup = minOrdersToFormNewGroup;
	}

	public void setNewMember(boolean newMember) {
		this.newMember = newMember;
	}

	public void setOrderLeftToFullFilGroupDiscount(Integer orderLeftToFullFilGroupDiscount) {
		this.orderLeftToFullFilGroupDiscount = orderLeftToFullFilGroupDiscount;
	}

	public void setProductLiteDto(ProductLiteModel productLiteDto) {
		this.productLiteModel = productLiteDto;
	}

	public void setShowBuyNowBtn(boolean value) {
		this.showBuyNowBtn = value;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setWelcomeUserLiteModel(WelcomeUserLiteModel welcomeUserLiteModel) {
		this.welcomeUserLiteModel = welcomeUserLiteModel;
	}
}
