/*
 * Serializable record of one winner: user details, mini app, cash and coin winnings, an
 * earning-type icon, a help video id and a Long creation time.
 */
package com.elrevik.common.models.winners;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WinnerModel implements Serializable {
    public String userName;
    public String userCity;
    public String userProfilePic;
    public String miniAppName;
    public String appIconUrl;
    public double winningAmount;
    public double winningBCoin;
    public String walletEarningTypeIconUrl;
    public String helpVideoId;
    public Long createdAt;

}
