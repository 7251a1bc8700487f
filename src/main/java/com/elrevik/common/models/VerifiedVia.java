/*
 * Two verification methods, PHONE and TRUE_CALLER, used as the type of UserSettings.verifiedVia.
 */
package com.elrevik.common.models;

public enum VerifiedVia {
    PHONE,
    TRUE_CALLER
}
