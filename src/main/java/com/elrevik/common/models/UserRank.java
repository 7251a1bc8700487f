/*
 * Four rank constants, where ordinal() follows declaration order: BRONZE is 0 and PLATINUM is 3.
 */
package com.elrevik.common.models;

public enum UserRank {
    BRONZE,
    SILVER,
    GOLD,
    PLATINUM ;

    UserRank()
    {

    }

}
