/*
 * Keys for MiscellaneousResponse rows, persisted by MiscResponseKeysConverter.
 */
package com.elrevik.common.appdb.entities.session;

public enum MiscellaneousResponseKeys {

    SUPPORTED_AD_NETWORK
}
