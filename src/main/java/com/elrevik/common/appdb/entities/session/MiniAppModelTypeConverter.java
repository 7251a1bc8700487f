/*
 * Room converter that stores a MiniAppModel column as Gson JSON text and rebuilds the object from
 * that text.
 */
package com.elrevik.common.appdb.entities.session;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.elrevik.common.models.MiniAppModel;

public class MiniAppModelTypeConverter {

    @TypeConverter
    public static MiniAppModel toMiniAppModel(String stringData) {
        // Empty or null text gives null. A parse failure is caught and printed and also gives
        // null, so callers cannot tell the two cases apart.
        if (TextUtils.isEmpty(stringData)) {
            return null;
        }
        MiniAppModel miniAppModel = null;
        try {
            Gson gson = new Gson();
            miniAppModel = gson.fromJson(stringData, MiniAppModel.class);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return miniAppModel;
    }

    @TypeConverter
    public static String toString(MiniAppModel miniAppModel) {
        // Null encodes as an empty string, which decodes back to null.
        String stringData = "";
        if (miniAppModel == null) {
            return stringData;
        }
        try {
            Gson gson = new Gson();
            stringData = gson.toJson(miniAppModel, MiniAppModel.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return stringData;
    }
}
