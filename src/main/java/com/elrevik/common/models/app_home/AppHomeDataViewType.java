/*
 * Enum of home screen view kinds, each paired with an integer code; fromInteger maps a code back
 * to its constant by scanning the values in declaration order.
 */
package com.elrevik.common.models.app_home;

public enum AppHomeDataViewType {
    PERMISSION(1),
    TOP_EARNERS(2),
    MINIAPP_CAROUSEL_V2(3),
    USER_WALLET(4),
    CARD(5),
    ANALYTICS(6),
    TIMER_ASYNC(7),
    IMAGE(8),
    GRID(9),
    PRODUCTS_HORIZONTAL_ASYNC(10),
    HORIZONTAL_TOP_EARNERS(11),
    HORIZONTAL_TREND_GAMES_ASYNC(12),
    TRENDING_VIDEO(13),
    CAROUSEL_IMAGES_ASYNC(14),
    SHIMMER(15),
    LOADING(16),
    STICKY_HEADER(17),
    MALL_PRODUCT(18),
    LUCKY_SCRATCH_CARD_ASYNC(19),
    REFERRAL_NETWORK_ASYNC_V2(20),
    WHATSAPP_BOT_CONTACT(21),
    SCRATCH_CARD_WEEKLY_MONTHLY_ASYNC(22),
    CONFIRM_ORDER(23),
    BANNER_AD(24),
    EXPIRED_GROUP_ORDER_ASYNC(25),
    BANNER_AD_VIEW(26),
    /**
     * No constant is given code 27, so fromInteger(27) returns null.
     */
    FAV_MINI_APP_VIEW(28),
    UPPER_STRIPS(29),
    LUCKY_WHEEL_CARD_ASYNC(30),
    PERSONALIZED_PRODUCT(31),
    FUTURE_SCRATCH_CARD_ASYNC(32),
    ;

    public int value;

    private AppHomeDataViewType(int value) {
        this.value = value;
    }

    /**
     * Linear search over values(); returns null for an unknown code such as 99, so a caller that
     * switches on the result must handle null first, or the switch throws NullPointerException.
     */
    public static AppHomeDataViewType fromInteger(int x) {
        for (AppHomeDataViewType v : values()) {
            if (x == v.value) {
                return v;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
