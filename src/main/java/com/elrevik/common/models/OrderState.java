/*
 * Lists four order states. Java serialization writes enum constants by their names.
 */
package com.elrevik.common.models;

public enum OrderState {
    PAYMENT_PENDING, PAYMENT_FAILURE,PAYMENT_SUCCESSFUL,CANCELLED_BY_USER
}
