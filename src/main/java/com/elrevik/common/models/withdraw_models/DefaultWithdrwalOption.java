/*
 * Three withdrawal destinations with no integer codes: PAYTM, BANK and UPI.
 */
package com.elrevik.common.models.withdraw_models;

public enum DefaultWithdrwalOption {
	PAYTM,
    BANK,
    UPI;

}
