/*
 * Response envelope mapped by Gson, holding a message, an integer HTTP status and one
 * ConnectionData under the JSON keys message, httpStatus and data.
 */
package com.elrevik.common.models.chat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConnectionDataResponse implements Serializable{
	@Expose
	@SerializedName("message")
	public String message;
	/**
	 * A primitive int, so an absent status reads as 0 rather than null.
	 */
	@Expose
	@SerializedName("httpStatus")
	public int httpStatus;
	@Expose
	@SerializedName("data")
	public ConnectionData data;

	public ConnectionDataResponse() {

	}

	public ConnectionData getData() {
		return data;
	}

	public int getHttpStatus() {
		return httpStatus;
	}

	public String getMessage() {
		return message;
	}

	public void setData(ConnectionData data) {
		this.data = data;
	}

	public void setHttpStatus(int httpStatus) {
		this.httpStatus = httpStatus;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
