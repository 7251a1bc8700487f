/*
 * onCreate stores the instance for the static getter and loggers, starts the SDKs and Koin, then
 * loads the stored server strings of the saved language. getStrings hands that map to
 * StringResourceProvider callers. loadLanguageStrings can be called again after a language change
 * to swap the map. The static log methods go through instance, so they work only once onCreate has
 * run.
 */
package com.welnofen.base;

import android.app.Application;
import android.os.Bundle;

import app.userdata.CommonUtils;
import app.userdata.StringResourceProvider;
import app.userdata.UserPreferences;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welnofen.StartKoinKtKt;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.LanguageStrings;

import io.branch.referral.Branch;

import org.koin.core.context.DefaultContextExtKt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application: starts Koin, holds the server's strings of the chosen language (so
 * CommonUtils.getLocalizedString prefers them to the bundled ones) and logs analytics events.
 */
public class PayBoardIndicApplication extends Application implements StringResourceProvider {

    /**
     * Null until onCreate runs, so static helpers called earlier get null.
     */
    public static PayBoardIndicApplication instance;

    /** Set while a screen (e.g. the OTP step) wants incoming notifications kept quiet. */
    public static boolean notificationSuppressed = false;

    /**
     * Never null: loadLanguageStrings falls back to an empty map when nothing is stored.
     */
    public Map<String, String> strings = new HashMap<>();

    public static PayBoardIndicApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so code started by the SDKs or Koin can already reach
        // getInstance.
        instance = this;
        // The SDKs' own start-up (their init providers, merged into an APK's manifest) is done here.
        FirebaseApp.initializeApp(this);
        FacebookSdk.sdkInitialize(this);
        Branch.getAutoInstance(this);
        StartKoinKtKt.initKoin(this);
        // Runs last and reads the code of the saved language; the strings are only as current as
        // the copy last stored in AppDB.
        loadLanguageStrings(UserPreferences.getInstance().getLanguage(this).getLanguage_code());
    }

    /** Only emulated processes (Robolectric) end this way: the process-wide Koin and database go too. */
    @Override
    public void onTerminate() {
        // Koin stops first; then the database is closed and INSTANCE cleared, so the next emulated
        // process opens a new one.
        DefaultContextExtKt.stopKoin();
        if (AppDB.INSTANCE != null) {
            AppDB.INSTANCE.close();
            AppDB.INSTANCE = null;
        }
        super.onTerminate();
    }

    public static void logAnalyticsEvent(String eventName) {
        // No parameters, so the event carries only its name.
        FirebaseAnalytics.getInstance(instance).logEvent(eventName, null);
    }

    public static void logClickEvent(String eventName) {
        // Every click event gets the same action=click parameter; the event name tells which click
        // it was.
        Bundle params = new Bundle();
        params.putString("action", "click");
        FirebaseAnalytics.getInstance(instance).logEvent(eventName, params);
    }

    /** Takes the stored server strings of the language (AppDB) as the app's strings. */
    public void loadLanguageStrings(String languageCode) {
        List<LanguageStrings> rows = AppDB.getInstance(this).languageStringsDao().getLanguageFor(languageCode);
        // Only the first matching row counts. No row gives null here, and a null from jsonToMap is
        // treated the same way, so both end in an empty map.
        Map<String, String> map = rows.isEmpty() ? null : CommonUtils.jsonToMap(rows.get(0).getAppLanguageJson());
        // A new map is assigned rather than the old one being cleared, so a caller still holding
        // the previous map from getStrings keeps the old strings.
        strings = map != null ? map : new HashMap<>();
    }

    @Override
    public Map<String, String> getStrings() {
        // Returns the live field, not a copy; a caller sees a later replacement only by calling
        // again.
        return strings;
    }
}
