/*
 * Two-valued outcome flag kept in Response.requestStatus, which starts as SUCCESS.
 */
package com.elrevik.common.models.scratch_card;

public enum RequestStatus {
    SUCCESS,
    FAIL;
}
