/*
 * Room converter that stores a Map<String, String> column as JSON text using Gson. It passes an
 * explicit TypeToken so the generic key and value types survive decoding.
 */
package com.elrevik.common.appdb.entities.session;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class DataMapTypeConverter {

    @TypeConverter
    public static Map<String, String> toDataMap(String stringData) {
        // Null or empty text decodes to null. For malformed JSON, the exception is caught, its
        // stack trace printed, and null returned.
        if (TextUtils.isEmpty(stringData)) {
            return null;
        }
        Map<String, String> summaryBarItems = null;
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            summaryBarItems = gson.fromJson(stringData, type);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return summaryBarItems;
    }

    @TypeConverter
    public static String toString(Map<String, String> dataMap) {
        // A null map encodes as an empty string, which toDataMap turns back into null, so null
        // round-trips.
        String stringData = "";
        if (dataMap == null) {
            return stringData;
        }
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            stringData = gson.toJson(dataMap, type);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return stringData;
    }
}
