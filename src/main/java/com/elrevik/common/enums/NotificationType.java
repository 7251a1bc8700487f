/*
 * Gives each notification kind an integer code from 0 to 21, equal to its declaration position,
 * and resolves codes back to constants or names. The three static lookups share one pattern: a
 * linear walk over values() that returns at the first equal code, and false or null when nothing
 * matches.
 */
package com.elrevik.common.enums;

public enum NotificationType {
    DEFAULT_TYPE(0),
    PUBLISHER_FOLLOWER(1),
    TRENDING_CONTENT(2),
    COMMENT_POST(3),
    COMMENT_REPLY(4),
    SECRETBOARD_POST_LIKE(5),
    SECRETBOARD_COMMENT(6),
    SECRETBOARD_COMMENT_LIKE(7),
    SECRETBOARD_REQUEST_CONNECTION(8),
    SECRETBOARD_ACCEPT_CONNECTION(9),
    SECRETBOARD_REJECT_CONNECTION(10),
    SECRETBOARD_ALL_POST(11),
    SECRETBOARD_FEED(12),
    CONNECTION_PENDING(13),
    CONNECTION_CONNECTED(14),
    CONNECTION_BROKEN(15),
    CONNECTION_DECLINED(16),
    FOLLOW_USER(17),
    VIDEOBOARD_POST_COMMENT(18),
    VIDEOBOARD_POST_LIKE(19),
    VIDEOBOARD_NEW_POST(20),
    SHAREBOARD_NEW_POST(21),

    /**
     * The semicolon on its own line ends the constant list, so new kinds can be added above it
     * with a trailing comma.
     */
    ;


    public int intValue;

    private NotificationType(int value) {
        intValue = value;
    }

    public int intValue() {
        return intValue;
    }

    /**
     * The parameter is named mediaType but is compared with notification codes; for example, 13 is
     * found (CONNECTION_PENDING) and 22 is not.
     */
    public static boolean contains(int mediaType) {
        NotificationType[] types = NotificationType.values();
        for (NotificationType type : types) {
            if (type.intValue() == mediaType) return true;
        }
        return false;
    }

    /**
     * Returns null for codes outside 0 to 21, such as -1.
     */
    public static NotificationType getNotificationTypeByCode(int notificationType) {

        NotificationType[] mediaTypes = NotificationType.values();
        for (NotificationType type : mediaTypes) {
            if (type.intValue() == notificationType)
                return type;
        }
        return null;

    }

    /**
     * For example, 5 yields "SECRETBOARD_POST_LIKE", and an unknown code yields null.
     */
    public static String getNameByCode(int mediaType) {

        NotificationType[] mediaTypes = NotificationType.values();
        for (NotificationType type : mediaTypes) {
            if (type.intValue() == mediaType)
                return type.name();
        }
        return null;
    }
}
