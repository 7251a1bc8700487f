/*
 * Enum whose only constant, SHAKE, is the animation kind AppMenuDTO can carry.
 */
package com.elrevik.common.enums;

public enum AnimationType {
    SHAKE;
}
