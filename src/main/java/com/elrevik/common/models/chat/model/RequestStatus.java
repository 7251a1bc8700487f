/*
 * Lists the two outcomes a request can report: SUCCESS and FAIL.
 */
package com.elrevik.common.models.chat.model;

public enum RequestStatus {
  SUCCESS, FAIL
}
