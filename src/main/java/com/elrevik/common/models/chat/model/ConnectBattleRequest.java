/*
 * Serializable request holding two xAuth id strings with serialVersionUID fixed at 1; the getters
 * and setters keep the lower-case x in their names.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class ConnectBattleRequest implements Serializable{
	public static final long serialVersionUID = 1L;
	
	public String xAuthId1;
	public String xAuthId2;
	public String getxAuthId1() {
		return xAuthId1;
	}
	public String getxAuthId2() {
		return xAuthId2;
	}
	public void setxAuthId1(String xAuthId1) {
		this.xAuthId1 = xAuthId1;
	}
	public void setxAuthId2(String xAuthId2) {
		this.xAuthId2 = xAuthId2;
	}
}
