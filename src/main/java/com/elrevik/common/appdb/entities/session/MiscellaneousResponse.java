/*
 * Room entity that caches a response string with its fetch time, keyed by a
 * MiscellaneousResponseKeys value. The key enum has a single constant, written as
 * SUPPORTED_AD_NETWORK by MiscResponseKeysConverter, so the table can hold at most one row.
 */
package com.elrevik.common.appdb.entities.session;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

@Entity(tableName = "miscellaneousResponse")
public class MiscellaneousResponse {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "misc_key")
    @TypeConverters(MiscResponseKeysConverter.class)
    public MiscellaneousResponseKeys miscKey;

    @NonNull
    @ColumnInfo(name = "fetch_millis")
    public Long fetchMillis;

    @NonNull
    @ColumnInfo(name = "data_response")
    public String dataResponse;

    @NonNull
    public String getDataResponse() {
        return dataResponse;
    }

    @NonNull
    public Long getFetchMillis() {
        return fetchMillis;
    }

    @NonNull
    public MiscellaneousResponseKeys getMiscKey() {
        return miscKey;
    }

    public void setDataResponse(@NonNull String dataResponse) {
        this.dataResponse = dataResponse;
    }

    public void setFetchMillis(@NonNull Long fetchMillis) {
        this.fetchMillis = fetchMillis;
    }

    public void setMiscKey(@NonNull MiscellaneousResponseKeys miscKey) {
        this.miscKey = miscKey;
    }
}
