/*
 * Describes one attribute of an item by item id, attribute id, name, value and a key-feature flag,
 * with a readable toString for logging.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class ItemAttributeDTO implements Serializable{

	public Long itemId;
	public Long itemAttributeId;
	public String itemAttributeName;
	public String itemAttributeValue;
	/**
	 * A Boolean wrapper with accessors getIsKeyFeature and setIsKeyFeature, so the bean property
	 * keeps the name isKeyFeature.
	 */
	public Boolean isKeyFeature;

	public Boolean getIsKeyFeature() {
		return isKeyFeature;
	}

	public Long getItemAttributeId() {
		return itemAttributeId;
	}

	public String getItemAttributeName() {
		return itemAttributeName;
	}

	public String getItemAttributeValue() {
		return itemAttributeValue;
	}

	public Long getItemId() {
		return itemId;
	}

	public void setIsKeyFeature(Boolean isKeyFeature) {
		this.isKeyFeature = isKeyFeature;
	}

	public void setItemAttributeId(Long itemAttributeId) {
		this.itemAttributeId = itemAttributeId;
	}

	public void setItemAttributeName(String itemAttributeName) {
		this.itemAttributeName = itemAttributeName;
	}

	public void setItemAttributeValue(String itemAttributeValue) {
		this.itemAttributeValue = itemAttributeValue;
	}

	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}

	/**
	 * Leaves out itemId. Null fields print as the text null. For example, id 7, name Color, value
	 * Red and flag true give "ItemAttributeDTO [itemAttributeId=7, itemAttributeName=Color,
	 * itemAttributeValue=Red, isKeyFeature=true]".
	 */
	@Override
	public String toString() {
		return "ItemAttributeDTO [itemAttributeId=" + itemAttributeId + ", itemAttributeName=" + itemAttributeName
				+ ", itemAttributeValue=" + itemAttributeValue + ", isKeyFeature=" + isKeyFeature + "]";
	}
}
