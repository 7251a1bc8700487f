/*
 * Enumerates four board constants: PAYBOARD, VIDEOBOARD, STORYBOARD and SHAREBOARD.
 */
package com.elrevik.common.models;

public enum  FollowSource {
    PAYBOARD,VIDEOBOARD,STORYBOARD,SHAREBOARD;
}
