/*
 * Serializable response carrying a click URL and a message string, with public fields and plain
 * accessors.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class M91DostOrderResponseDto implements Serializable{

	public String clickUrl;
	public String message;
	
	public String getClickUrl() {
		return clickUrl;
	}
	public String getMessage() {
		return message;
	}
	public void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
	}
	public void setMessage(String message) {
		this.message = message;
	}
}
