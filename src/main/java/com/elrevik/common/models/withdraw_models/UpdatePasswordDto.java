/*
 * Response holder with a Data payload, an HTTP status and a message.
 */
package com.elrevik.common.models.withdraw_models;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class UpdatePasswordDto {
	public Data data;
    public Integer httpStatus;
    public String message;
	
}
