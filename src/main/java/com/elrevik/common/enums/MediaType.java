/*
 * Maps media kinds to integer codes 1 to 7 and resolves a code back through three lookups: a
 * membership test, the constant, or its name. Each lookup walks values() in declaration order and
 * returns at the first equal code.
 */
package com.elrevik.common.enums;

public enum MediaType {
    IMAGE(1),
    VIDEO(2),
    TEXT(3),
    AUDIO(4),
    LIVE(5),
    GAME(6),
    STICKERS(7);


    public int intValue;

    private MediaType(int value) {
        intValue = value;
    }

    public int intValue() {
        return intValue;
    }

    public static boolean contains(int mediaType) {
        MediaType[] types = MediaType.values();
        for (MediaType type : types) {
            if (type.intValue() == mediaType) return true;
        }
        return false;
    }

    /**
     * Returns null for a code with no constant, such as 0 or 8, so callers must check before use.
     */
    public static MediaType getMediaTypeByCode(int mediaType) {

        MediaType[] mediaTypes = MediaType.values();
        for (MediaType type : mediaTypes) {
            if (type.intValue() == mediaType)
                return type;
        }
        return null;

    }

    /**
     * Same scan as getMediaTypeByCode but yields name(); for example, 2 gives "VIDEO" and an
     * unknown code gives null.
     */
    public static String getNameByCode(int mediaType) {

        MediaType[] mediaTypes = MediaType.values();
        for (MediaType type : mediaTypes) {
            if (type.intValue() == mediaType)
                return type.name();
        }
        return null;
    }
}
