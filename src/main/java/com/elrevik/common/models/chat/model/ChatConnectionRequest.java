/*
 * Serializable request carrying a single connection xAuth id string, with serialVersionUID fixed
 * at 1 and a plain getter and setter.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class ChatConnectionRequest implements Serializable{
	public static final long serialVersionUID = 1L;
	public String connectionXAuthId;

	public ChatConnectionRequest() {
		
	}
	public String getConnectionXAuthId() {
		return connectionXAuthId;
	}
	public void setConnectionXAuthId(String connectionXAuthId) {
		this.connectionXAuthId = connectionXAuthId;
	}
}
