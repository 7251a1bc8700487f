/*
 * Declares a Room database at schema version 1 over four entity tables, with one abstract accessor
 * per table's DAO. getInstance builds one shared instance on its first call, stores it and the
 * application context in static fields, and returns that same instance on every later call.
 */
package com.elrevik.common.appdb.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.elrevik.common.appdb.dao.KeyValueLocalStorageDao;
import com.elrevik.common.appdb.dao.LanguageStringsDao;
import com.elrevik.common.appdb.dao.MiniAppModelDao;
import com.elrevik.common.appdb.dao.SessionBeanDao;
import com.elrevik.common.appdb.entities.KeyValueLocalStorage;
import com.elrevik.common.appdb.entities.LanguageStrings;
import com.elrevik.common.appdb.entities.session.SessionBean;
import com.elrevik.common.models.MiniAppModel;

@Database(entities =
        {
                SessionBean.class,
                KeyValueLocalStorage.class,
                LanguageStrings.class,
                MiniAppModel.class
        },
        version = 1,
        exportSchema = false)
public abstract class AppDB extends RoomDatabase
{

    public static AppDB INSTANCE;
    public static Context appContext;
    public static String DB_NAME = "appdb";

    public abstract SessionBeanDao sessionBeanDao();
    public abstract KeyValueLocalStorageDao keyValueLocalStorageDao();
    public abstract LanguageStringsDao languageStringsDao();
    public abstract MiniAppModelDao miniAppModelDao();

    // The database is built only while INSTANCE is null, so a later call returns the stored
    // instance and its context argument is not used. The built database accepts queries on the
    // main thread.
    public static AppDB getInstance(@NonNull Context context)
    {
        if (INSTANCE == null)
        {
            appContext = context.getApplicationContext();
            INSTANCE =
                    Room.databaseBuilder(context, AppDB.class, DB_NAME)
                            .allowMainThreadQueries()
                            .addMigrations().build();
        }
        return INSTANCE;
    }
}
