/*
 * Enumerates four group kinds with no fields or methods. The trailing comma before the closing
 * brace is legal Java.
 */
package com.elrevik.common.models.chat.model;

public enum GroupType {

	OTHER,
	CHAT,
	SHOPPING,
	PUBLIC_GROUP,

}
