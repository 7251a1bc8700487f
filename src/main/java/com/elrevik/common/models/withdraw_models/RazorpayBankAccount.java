/*
 * Serializable bank account record with the holder name, IFSC, account number and bank name, plus
 * a nullable default flag.
 */
package com.elrevik.common.models.withdraw_models;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RazorpayBankAccount implements Serializable{
	public String name;
	public String ifsc;
	public String account_number;
	public String bank_name;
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
		return "RazorpayBankAccount [name=" + name + ", ifsc=" + ifsc + ", account_number=" + account_number
				+ ", bank_name=" + bank_name + "]";
	}
	
	

}
