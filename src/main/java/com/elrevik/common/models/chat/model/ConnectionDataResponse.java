package com.elrevik.common.models.chat.model;

import c.g.c.p.a_2;
import c.g.c.p.c_2;

import java.io.Serializable;

/**
 * Single connection reply read from the keys named in the annotations.
 */
public class ConnectionDataResponse implements Serializable{
	@a_2
	@c_2("message")
	public String message;
	@a_2
	@c_2("httpStatus")
	public int httpStatus;
	@a_2
	@c_2("data")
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
