/*
 * Defines the error codes returned to clients, each constant carrying a string equal to its own
 * name, plus a lookup from that string back to the constant. The codes cover general failures and
 * game or battle states.
 */
package com.elrevik.common.models.chat.model;

public enum ErrorCodes {
	SOMETHING_WENT_WRONG("SOMETHING_WENT_WRONG"),
	UNAUTHORIZED("UNAUTHORIZED"),
	INTERNAL_SERVICE_ERROR("INTERNAL_SERVICE_ERROR"),
	INVALID_REQUEST("INVALID_REQUEST"),
	INVALID_USER_ID("INVALID_USER_ID"),
	INVALID_PAGEINDEX("INVALID_PAGEINDEX"),
	//GAME
	INVALID_GAME("INVALID_GAME"),
	INVALID_GAME_LEVELS("INVALID_GAME_LEVELS"),
	GAME_INTERRUPTED("GAME_INTERRUPTED"),
	PLAY_LIMIT_REACHED("PLAY_LIMIT_REACHED"),
	USER_BATTLE_SEARCHING("USER_BATTLE_SEARCHING"),
	USER_BATTLE_CONNECTED("USER_BATTLE_CONNECTED"),
	USER_BATTLE_PLAYING("USER_BATTLE_PLAYING"),
	BATTLE_IS_OVER("BATTLE_IS_OVER"),
	INVALID_BATTLE_USER("INVALID_BATTLE_USER"),
	BATTLE_NOT_FOUND("BATTLE_NOT_FOUND"),
	INVALID_BATTLE("INVALID_BATTLE"),
	;


    private ErrorCodes(final String value) {
        this.value = value;
    }

    /**
     * The code string compared by getErrorCodeByName. It is public and set only by the
     * constructor.
     */
    public String value;

    /**
     * Scans values() in declaration order and returns the first constant whose string matches
     * ignoring case, so "invalid_pageindex" yields INVALID_PAGEINDEX. An unknown string, an empty
     * string or null matches nothing and throws IllegalArgumentException rather than returning
     * null.
     */
    public static ErrorCodes getErrorCodeByName(String type) {
        for (ErrorCodes t : values()) {
            if (t.value.equalsIgnoreCase(type))
                return t;
        }
        throw new IllegalArgumentException("Invalid message passed.");
    }
}
