/*
 * Room converter for the MiscellaneousResponseKeys primary-key column of MiscellaneousResponse.
 */
package com.elrevik.common.appdb.entities.session;

import androidx.room.TypeConverter;

public class MiscResponseKeysConverter {

    @TypeConverter
    public static MiscellaneousResponseKeys toMiscellaneousResponseKeys(String enumValue) {
        if (enumValue.equalsIgnoreCase(MiscellaneousResponseKeys.SUPPORTED_AD_NETWORK.toString()))
            return MiscellaneousResponseKeys.SUPPORTED_AD_NETWORK;
        else return MiscellaneousResponseKeys.SUPPORTED_AD_NETWORK;
    }

    @TypeConverter
    public static String toString(MiscellaneousResponseKeys statsType) {
        // Writes the constant as SUPPORTED_AD_NETWORK. Any other value, which can only be null
        // here, writes DEFAULT.
        if (statsType == MiscellaneousResponseKeys.SUPPORTED_AD_NETWORK) return "SUPPORTED_AD_NETWORK";
        else return "DEFAULT";
    }
}
