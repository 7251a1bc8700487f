/*
 * A plain IOException subclass that only carries a message; callers can catch it separately to
 * tell offline failures from other I/O errors.
 */
package com.elrevik.common.utils;

import java.io.IOException;

/**
 * Thrown by NetworkConnectionInterceptor when the device is offline; an IOException, so OkHttp
 * hands it to the call's onFailure.
 */
public class NoInternetException extends IOException {
    public NoInternetException(String message) {
        super(message);
    }
}
