/*
 * Describes one notification setting shown to a user: a numeric id, an enum name string, an
 * English and a Hindi display name, an icon URL, and whether the user allows it.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class NotificationSettingmodel implements Serializable {

	/**
	 * A primitive int, so an unset id reads as 0.
	 */
	public int id;
	public String enumName;
	public String displayName;
	public String displayNameHi;
	public String appIconUrl;
	/**
	 * The accessors isAllowedByUser and setAllowedByUser give the bean property name
	 * allowedByUser. Field-based serializers use the field name isAllowedByUser instead, so the
	 * two can name it differently.
	 */
	public boolean isAllowedByUser;

	public String getAppIconUrl() {
		return appIconUrl;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getDisplayNameHi() {
		return displayNameHi;
	}

	public String getEnumName() {
		return enumName;
	}

	public int getId() {
		return id;
	}

	public boolean isAllowedByUser() {
		return isAllowedByUser;
	}

	public void setAllowedByUser(boolean isAllowedByUser) {
		this.isAllowedByUser = isAllowedByUser;
	}

	public void setAppIconUrl(String appIconUrl) {
		this.appIconUrl = appIconUrl;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setDisplayNameHi(String displayNameHi) {
		this.displayNameHi = displayNameHi;
	}

	public void setEnumName(String enumName) {
		this.enumName = enumName;
	}

	public void setId(int id) {
		this.id = id;
	}

}
