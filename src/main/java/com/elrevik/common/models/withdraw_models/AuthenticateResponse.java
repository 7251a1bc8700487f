/*
 * Response holder with a boolean result, an HTTP status and a message.
 */
package com.elrevik.common.models.withdraw_models;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class AuthenticateResponse {
	
	public boolean data;
    public Integer httpStatus;
    public String message;
	
}
