/*
 * Holder of one list of TrendingGame entries, exposed both as a public field and through a getter
 * and setter that share the same reference.
 */
package com.elrevik.common.models.app_home;

import java.util.ArrayList;

public class GamesDataResponse {
    public ArrayList<TrendingGame> games;

    public ArrayList<TrendingGame> getGames() {
        return games;
    }

    public void setGames(ArrayList<TrendingGame> games) {
        this.games = games;
    }
}
