/*
 * Lottery option flag, next offer time in milliseconds and popup icon, with Lombok accessors.
 */
package com.elrevik.common.models.wheel_model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LotteryOptionDTO {
    public Boolean lotteryOptionEnable;
    public Long nextOfferTimeMillis;
    public String popupIcon;
}
