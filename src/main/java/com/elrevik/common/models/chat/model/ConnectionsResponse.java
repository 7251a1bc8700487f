/*
 * Serializable response holding a message, a boxed Long HTTP status and a list of ConnectionData,
 * with plain accessors.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;
import java.util.List;

public class ConnectionsResponse implements Serializable {

	public String message;

	public Long httpStatus;

	public List<ConnectionData> data;

	public String getMessage() {
		return message;
	}

	public Long getHttpStatus() {
		return httpStatus;
	}

	public List<ConnectionData> getData() {
		return data;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setHttpStatus(Long httpStatus) {
		this.httpStatus = httpStatus;
	}

	public void setData(List<ConnectionData> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		// Prints each field; the data list is rendered through List.toString and so through each
		// element's own toString.
		return "ClassPojo [message = " + message + ", httpStatus = " + httpStatus + ", data = " + data + "]";
	}

}
