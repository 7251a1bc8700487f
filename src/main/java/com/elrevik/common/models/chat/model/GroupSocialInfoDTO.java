/*
 * Summarizes one group for a listing. It holds the group's identity and title, the product's item
 * id, image and prices, member and order counts, the city, the group's expiry, and three separate
 * discount amounts. The class is a Serializable holder with public fields and plain accessors, and
 * it runs no checks or calculations. Any relation between the prices and discounts, for example a
 * selling price below the marked price, is left to the code that fills the object.
 * GroupSocialInfoResponseDTO wraps a list of these.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class GroupSocialInfoDTO implements Serializable{

	public String title;

	public Long groupId;

	public Long itemId;

	/**
	 * A primitive boolean, so it defaults to false. Every other field here is a reference type and
	 * stays null until set.
	 */
	public boolean pinCodeBasedGroup;
	
	public String productImageUrl;

	/**
	 * Both prices are Double wrappers, so either may be null. Nothing here compares or derives one
	 * from the other.
	 */
	public Double markedPrice;

	public Double sellingPrice;

	public Integer groupMemeberCount;

	public Integer orderLeftToFullFilGroupDiscount;

	public String cityName;

	public Long groupExpiryDate;

	/**
	 * An Integer here, while GroupDetailDTO keeps its confirmedOrderCount as a Long, so copying
	 * between them needs a conversion.
	 */
	public Integer confirmedOrderCount;

	/**
	 * The group, mCash and wallet discounts are stored separately, and no total is computed in
	 * this class.
	 */
	public Double groupDiscount;

	public Double mCashDiscount;

	public Double walletDiscount;

	public String getCityName() {
		return cityName;
	}

	public Integer getConfirmedOrderCount() {
		return confirmedOrderCount;
	}

	public Double getGroupDiscount() {
		return groupDiscount;
	}

	public Long getGroupExpiryDate() {
		return groupExpiryDate;
	}

	public Long getGroupId() {
		return groupId;
	}

	public Integer getGroupMemeberCount() {
		return groupMemeberCount;
	}

	public Long getItemId() {
		return itemId;
	}

	public Double getMarkedPrice() {
		return markedPrice;
	}

	public Integer getOrderLeftToFullFilGroupDiscount() {
		return orderLeftToFullFilGroupDiscount;
	}

	public String getProductImageUrl() {
		return productImageUrl;
	}

	public Double getSellingPrice() {
		return sellingPrice;
	}

	public String getTitle() {
		return title;
	}

	public Double getWalletDiscount() {
		return walletDiscount;
	}
	
	public boolean isPinCodeBasedGroup() {
		return pinCodeBasedGroup;
	}

	/**
	 * Under JavaBeans naming, getmCashDiscount and setmCashDiscount map to the property name
	 * mCashDiscount, which matches the field.
	 */
	public Double getmCashDiscount() {
		return mCashDiscount;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setConfirmedOrderCount(Integer confirmedOrderCount) {
		this.confirmedOrderCount = confirmedOrderCount;
	}

	public void setGroupDiscount(Double groupDiscount) {
		this.groupDiscount = groupDiscount;
	}

	public void setGroupExpiryDate(Long groupExpiryDate) {
		this.groupExpiryDate = groupExpiryDate;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public void setGroupMemeberCount(Integer groupMemeberCount) {
		this.groupMemeberCount = groupMemeberCount;
	}

	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}

	public void setMarkedPrice(Double markedPrice) {
		this.markedPrice = markedPrice;
	}

	public void setOrderLeftToFullFilGroupDiscount(Integer orderLeftToFullFilGroupDiscount) {
		this.orderLeftToFullFilGroupDiscount = orderLeftToFullFilGroupDiscount;
	}

	public void setPinCodeBasedGroup(boolean pinCodeBasedGroup) {
		this.pinCodeBasedGroup = pinCodeBasedGroup;
	}

	public void setProductImageUrl(String productImageUrl) {
		this.productImageUrl = productImageUrl;
	}

	public void setSellingPrice(Double sellingPrice) {
		this.sellingPrice = sellingPrice;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setWalletDiscount(Double walletDiscount) {
		this.walletDiscount = walletDiscount;
	}

	public void setmCashDiscount(Double mCashDiscount) {
		this.mCashDiscount = mCashDiscount;
	}

}
