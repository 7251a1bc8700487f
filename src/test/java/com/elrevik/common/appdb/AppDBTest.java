/*
 * Checks the app's local database: the singleton from AppDB.getInstance serves sessions, key-value
 * pairs, language strings and mini apps, and the type converters are tested on their own. After
 * each test the instance is closed and AppDB.INSTANCE set to null, so the next test opens a fresh
 * database instead of reusing a closed one. Sessions go in through
 * Utils.createSessionBeanAndInsert, which the tests show refuses some inputs by returning null and
 * caps long sessions.
 */
package com.elrevik.common.appdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.KeyValueLocalStorage;
import com.elrevik.common.appdb.entities.LanguageStrings;
import com.elrevik.common.appdb.entities.session.DataMapTypeConverter;
import com.elrevik.common.appdb.entities.session.HomeDataActionTypeConverter;
import com.elrevik.common.appdb.entities.session.SessionBean;
import com.elrevik.common.appdb.entities.session.SessionType;
import com.elrevik.common.appdb.entities.session.SessionTypeConverter;
import com.elrevik.common.appdb.utils.Utils;
import com.elrevik.common.models.app_home.HomeDataActionType;
import com.elrevik.common.models.MiniAppModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDBTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeDb() {
        // Closing alone would leave the static field pointing at a closed database; once INSTANCE
        // is cleared, the next getInstance call is expected to build a new one.
        AppDB.getInstance(context).close();
        AppDB.INSTANCE = null;
    }

    /**
     * Every text field is set to "app" plus the id; only the id and the click count matter to the
     * ordering check.
     */
    private static MiniAppModel miniApp(long id, int clicks) {
        MiniAppModel model = new MiniAppModel();
        model.setId(id);
        model.setName("app" + id);
        model.displayName = model.description = model.applicationURL = model.iconImageURL = "app" + id;
        model.setClickFrequency(clicks);
        return model;
    }

    @Test
    public void localStoreKeepsSessionsValuesStringsAndMiniApps() {
        AppDB db = AppDB.getInstance(context);
        assertEquals("appdb", db.getOpenHelper().getDatabaseName());

        long now = System.currentTimeMillis();
        // Worked sums: MINI_APP totals 1000 + 500 + 200 = 1700, CHAT holds 300, and mini app 7
        // alone has 1000 + 500 = 1500; the fifth argument is the time spent that gets summed.
        Utils.createSessionBeanAndInsert(context, 7L, now - 1000, now, 1000, SessionType.MINI_APP);
        Utils.createSessionBeanAndInsert(context, 7L, now - 500, now, 500, SessionType.MINI_APP);
        Utils.createSessionBeanAndInsert(context, 9L, now - 200, now, 200, SessionType.MINI_APP);
        // A null id is accepted for a CHAT session.
        Utils.createSessionBeanAndInsert(context, null, now - 300, now, 300, SessionType.CHAT);
        assertEquals(Long.valueOf(1700), db.sessionBeanDao().getTotalMillisFor(SessionType.MINI_APP.name()));
        assertEquals(Long.valueOf(300), db.sessionBeanDao().getTotalMillisFor(SessionType.CHAT.name()));
        assertEquals(Long.valueOf(1500), db.sessionBeanDao().getTotalMiniAppMillisFor(SessionType.MINI_APP.name(), 7));
        // Two sessions for id 7 still yield 7 only once, so the ids come back distinct, here in
        // ascending order.
        assertEquals(Arrays.asList(7L, 9L), db.sessionBeanDao().getUniqueMiniAppIds(SessionType.MINI_APP.name()));
        db.sessionBeanDao().deleteAll();
        // After deleteAll the total comes back null rather than 0, as an SQL SUM over no rows
        // does.
        assertNull(db.sessionBeanDao().getTotalMillisFor(SessionType.MINI_APP.name()));

        db.keyValueLocalStorageDao().putValue(new KeyValueLocalStorage("FRESH_CHAT_URL", "https://chat"));
        // The same entity holds either a string or a boolean value, depending on which constructor
        // is used.
        db.keyValueLocalStorageDao().putValue(new KeyValueLocalStorage("IS_GUEST_LOGIN", true));
        assertEquals("https://chat", db.keyValueLocalStorageDao().getStringValueFor("FRESH_CHAT_URL"));
        assertTrue(db.keyValueLocalStorageDao().getBooleanValueFor("IS_GUEST_LOGIN"));
        db.keyValueLocalStorageDao().deleteDataFor("IS_GUEST_LOGIN");
        // A deleted key reads as false, not as an error.
        assertFalse(db.keyValueLocalStorageDao().getBooleanValueFor("IS_GUEST_LOGIN"));

        LanguageStrings hindi = new LanguageStrings();
        hindi.languageCode = "hi";
        hindi.appLanguageJson = "{\"ok\":\"ठीक है\"}";
        hindi.lastUpdatedAt = 42L;
        db.languageStringsDao().insert(hindi);
        assertEquals("{\"ok\":\"ठीक है\"}", db.languageStringsDao().getLanguageFor("hi").get(0).getAppLanguageJson());
        assertEquals(Long.valueOf(42), db.languageStringsDao().getLastUpdatedFor("hi"));
        // An unknown language code gives an empty list, not null.
        assertTrue(db.languageStringsDao().getLanguageFor("en").isEmpty());

        db.miniAppModelDao().insertData(miniApp(1, 3), miniApp(2, 10), miniApp(3, 5));
        List<MiniAppModel> ordered = db.miniAppModelDao().fetchMiniAppList();
        // Clicks 3, 10 and 5 for ids 1, 2 and 3 come back as 2, 3, 1, so the list is ordered by
        // click frequency, highest first.
        assertEquals(Arrays.asList(2L, 3L, 1L), Arrays.asList(ordered.get(0).getId(), ordered.get(1).getId(), ordered.get(2).getId()));
        db.miniAppModelDao().deleteMiniAppData(2);
        assertNull(db.miniAppModelDao().fetMiniAppData(2));
    }

    @Test
    public void convertersReadUnknownAndNullValuesAsDefaults() {
        assertEquals(SessionType.DEFAULT, SessionTypeConverter.toSessionType("NO_SUCH_TYPE"));
        assertEquals(SessionType.DEFAULT, SessionTypeConverter.toSessionType(null));
        // Lower-case "kb" still maps to KB, so the lookup ignores case, while unknown names and
        // null fall back to DEFAULT.
        assertEquals(SessionType.KB, SessionTypeConverter.toSessionType("kb"));
        assertEquals(HomeDataActionType.NONE, HomeDataActionTypeConverter.toHomeDataActionType(null));
        assertEquals(HomeDataActionType.NONE, HomeDataActionTypeConverter.toHomeDataActionType("NO_SUCH_ACTION"));
        assertEquals("", DataMapTypeConverter.toString(null));
        // Null maps to an empty string and an empty string maps back to null, so a null map
        // survives the round trip.
        assertNull(DataMapTypeConverter.toDataMap(""));
        // A non-empty map survives the string round trip unchanged.
        assertEquals(Collections.singletonMap("k", "v"),
                DataMapTypeConverter.toDataMap(DataMapTypeConverter.toString(Collections.singletonMap("k", "v"))));
    }

    @Test
    public void sessionsAreRejectedOverADayAndCappedAtAnHour() {
        long now = System.currentTimeMillis();
        long hour = Utils.HOURS_1_IN_MILLIS;
        // 25 hours is over the one-day limit, so nothing is stored and null comes back; a null
        // type or zero time spent are refused the same way.
        assertNull(Utils.createSessionBeanAndInsert(context, 1L, now - 25 * hour, now, 25 * hour, SessionType.HOME));
        assertNull(Utils.createSessionBeanAndInsert(context, 1L, now - 1000, now, 1000, null));
        assertNull(Utils.createSessionBeanAndInsert(context, 1L, now - 1000, now, 0, SessionType.HOME));
        // Two hours is within a day, so the session is stored, but its time spent is cut to one
        // hour and the stored total is that one hour.
        SessionBean capped = Utils.createSessionBeanAndInsert(context, 1L, now - 2 * hour, now, 2 * hour, SessionType.HOME);
        assertEquals(hour, capped.getTimeSpentInMillis());
        assertEquals(Long.valueOf(hour), AppDB.getInstance(context).sessionBeanDao().getTotalMillisFor(SessionType.HOME.name()));
    }
}
