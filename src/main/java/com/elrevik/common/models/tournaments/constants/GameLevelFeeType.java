/*
 * Lists three fee kinds for a game level: free, MCASH and wallet.
 */
package com.elrevik.common.models.tournaments.constants;

public enum GameLevelFeeType {

    FREE,
    MCASH,
    WALLET;


    private GameLevelFeeType() {
    }
}
