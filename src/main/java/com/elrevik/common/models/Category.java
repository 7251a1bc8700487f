/*
 * Content categories, each with a display name that toString() returns and that name matching
 * compares against exactly.
 */
package com.elrevik.common.models;

public enum Category {
    OTHER("Other"),
    MAHADEV("Mahadev"),
    ASTROLOGY("Astrology"),
    KNOWLEDGE("Knowledge"),
    DEVI_DARSHAN("Devi_Darshan"),
    FESTIVALS("Festivals"),
    Daily_Darshan("Daily Darshan"),
    Sri_Krishna("Sri Krishna"),
    Jai_Jinendra("Jai Jinendra"),
    Waheguru("Waheguru"),
    Hanuman_Ji("Hanuman Ji"),
    ;

    public final String categoryName;

    Category(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Matches categoryName, not the constant name, so "Daily Darshan" is found but "Daily_Darshan"
     * is not; null returns false.
     */
    public static boolean contains(String name) {
        Category[] categorys = Category.values();
        for (Category category : categorys) {
            if (category.equalsName(name))
                return true;
        }
        return false;
    }

    public boolean equalsName(String otherName) {
        return otherName == null ? false : categoryName.equals(otherName);
    }

    /**
     * Because this returns the display name, Category.valueOf(c.toString()) fails for constants
     * such as Sri_Krishna, whose display name contains a space.
     */
    public String toString() {
        return this.categoryName;
    }
}
