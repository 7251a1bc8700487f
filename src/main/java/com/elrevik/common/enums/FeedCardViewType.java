/*
 * Bare constants naming eight feed card view kinds; none carries a numeric code.
 */
package com.elrevik.common.enums;

public enum FeedCardViewType {
    VIDEO_BOARD_VIDEO,
    SHARE_BOARD_IMAGE,
    DHARMIK_BOARD_IMAGE,
    LIVE_VIDEO,
    QNA_VIDEO,
    QNA_AUDIO,
    NEWS_91,
    STATUS,
}
