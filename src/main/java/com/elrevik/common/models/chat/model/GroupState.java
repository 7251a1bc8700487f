/*
 * Lists the states a group can be in and maps a name string back to its state.
 */
package com.elrevik.common.models.chat.model;

public enum GroupState {
	INACTIVE,
	STARTED,
	COMPLETE,
	PROCESSED;

	/**
	 * Matches the exact, case-sensitive constant name, so "STARTED" gives STARTED but "started",
	 * null or an unknown name gives null.
	 */
	public static GroupState getGroupStateFromName(String groupStateName) {
		GroupState[] values = GroupState.values();
		for(GroupState groupState : values) {
			if(groupState.name().equals(groupStateName)) {
				return groupState;
			}
		}

		return null;
	}
}
