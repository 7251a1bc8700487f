package com.elrevik.common.models.mallFeed;

public enum ProductType {
    SELLER,
    MASTER_SELLER;

    /**
     * Compares aName with each constant name ignoring case, so "master_seller" gives
     * MASTER_SELLER; a null or unknown name throws RuntimeException.
     */
    public static ProductType getByName(String aName) {
        for (ProductType aType : ProductType.values()) {
            if (aType.name().equalsIgnoreCase(aName)) {
                return aType;
            }
        }
        throw new RuntimeException("Invalid productType : " + aName + " passed.");
    }
}
