/*
 * Serializable UPI virtual payment address with a nullable default flag.
 */
package com.elrevik.common.models.withdraw_models;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RazorpayVpa implements Serializable{

	public String address;
	// Accessed through getDefault/setDefault instead of Lombok's getIsDefault/setIsDefault
	@Getter(AccessLevel.NONE)
	@Setter(AccessLevel.NONE)
	public Boolean isDefault;

	/**
	 * Returns null when the flag was never set.
	 */
	public Boolean getDefault() {
		return isDefault;
	}

	public void setDefault(Boolean isDefault) {
		this.isDefault = isDefault;
	}
	
	@Override
	public String toString() {
		return "RazorpayVpa [address=" + address + "]";
	}
	
}
