/*
 * Runs SplashActivity and AppUtils2's background jobs against a test backend whose URL is set in
 * the backend.url property. Each test gets a fresh database, because tearDown closes it and clears
 * AppDB.INSTANCE. The jobs finish off the main thread, so waitFor polls a condition while draining
 * the main looper. The first tests drive the splash from end to end. The rules tests call the jobs
 * directly to check each gate one by one.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.session.SessionType;
import com.elrevik.common.appdb.utils.Utils;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.google.gson.JsonObject;
import com.welnofen.R;
import com.welnofen.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.userdata.CommonUtils;
import app.userdata.UserPreferences;
import stub.backend.StubBackend;
import stub.backend.StubCrypto;

/** The splash's background jobs: language strings, usage upload, push token. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {

    private StubBackend backend;
    private Context app;

    @Before
    public void setUp() {
        backend = StubBackend.start(0);
        // Every test gets its own backend, and this property points the app at it.
        System.setProperty("backend.url", backend.baseUrl());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("backend.url");
        // Closing the database and nulling the singleton make the next test open a new database
        // instead of reusing this test's rows.
        AppDB.getInstance(app).close();
        AppDB.INSTANCE = null;
    }

    public static void waitFor(BooleanSupplier condition) {
        // Polls for up to 10 s. Every 20 ms it runs the tasks queued on Robolectric's paused main
        // looper, so callbacks posted there can make the condition true. After the deadline the
        // test fails with "timed out".
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The demo user signed in: keys, xmpp id and JWT as the sign-in stores them. */
    private void signIn() {
        UserPreferences prefs = UserPreferences.getInstance();
        prefs.setAesKeysModelJson(app, StubCrypto.keysJson());
        prefs.setXmppIdEncrypted(app, StubBackend.DEMO_XMPP_ID);
        prefs.setJwtToken(app, StubBackend.DEMO_JWT);
    }

    private void recordSessions() {
        long now = System.currentTimeMillis();
        // Three rows: 4000 ms of chat, plus 3000 ms and 2000 ms for mini app 7, for a total of
        // 9000 ms.
        Utils.createSessionBeanAndInsert(app, null, now - 4000, now, 4000, SessionType.CHAT);
        Utils.createSessionBeanAndInsert(app, 7L, now - 3000, now, 3000, SessionType.MINI_APP);
        Utils.createSessionBeanAndInsert(app, 7L, now - 2000, now, 2000, SessionType.MINI_APP);
    }

    private int sessionRows() {
        // Counts the stored session rows, which shows whether an upload removed them.
        return AppDB.getInstance(app).sessionBeanDao().getSessionsFor("%").size();
    }

    private TextViewLocalized localizedText(int stringRes) {
        // The view gets android:text as a @string reference by entry name, the way a layout would
        // give it, so TextViewLocalized resolves the key itself.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.text, "@string/" + app.getResources().getResourceEntryName(stringRes)).build();
        return new TextViewLocalized(app, attrs);
    }

    @Test
    public void splashStoresHindiStringsAndLocalizedViewsShowThem() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash fetches the Hindi strings in the background. The wait ends once the localized
        // lookup returns the backend's Hindi text for retry.
        waitFor(() -> CommonUtils.getLocalizedString(app, R.string.retry).equals("पुनः प्रयास करें"));

        // There is one stored language row for hi, and a view built from the resource shows the
        // same text.
        assertEquals(1, AppDB.getInstance(app).languageStringsDao().getLanguageFor("hi").size());
        assertEquals("पुनः प्रयास करें", localizedText(R.string.retry).getText().toString());
    }

    @Test
    public void splashUploadsRecordedSessionsAndClearsThem() {
        signIn();
        // Marking the skip as done first makes the splash's run upload the sessions rather than
        // only set the flag.
        UserPreferences.getInstance().setSessionUploadSkipDone(app, true);
        recordSessions();

        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> sessionRows() == 0);

        JsonObject posted = backend.sessionPosts().get(0).getAsJsonObject();
        // Traced from recordSessions: 4000+3000+2000 = 9000 overall, 4000 in chat, and 3000+2000 =
        // 5000 under mini app id 7.
        assertEquals(9000, posted.get("totalTimeSpentInMillis").getAsLong());
        assertEquals(4000, posted.get("totalTimeSpentInChat").getAsLong());
        assertEquals(5000, posted.getAsJsonObject("applicationIdTimeSpentMap").get("7").getAsLong());
    }

    @Test
    public void splashRegistersThePushToken() {
        signIn();

        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits until neither the resubscribe nor the token upload is pending. The backend must
        // then hold the local token for the demo phone and have logged a resubscribe that returned
        // 200.
        waitFor(() -> !UserPreferences.getInstance().isNotifResubscribePending(app)
                && !UserPreferences.getInstance().isTokenUploadPending(app));

        String token = UserPreferences.getInstance().getFcmToken(app);
        assertEquals(token, backend.fcmTokens().get(StubBackend.DEMO_PHONE));
        assertTrue(backend.requestLog().stream().anyMatch(l -> l.contains("notification/unsubscribeAndReSubscribe -> 200")));
    }

    @Test
    public void offlineSessionUploadKeepsTheRows() {
        signIn();
        UserPreferences.getInstance().setSessionUploadSkipDone(app, true);
        recordSessions();
        // With the backend stopped the upload fails, so all three rows stay and the last-upload
        // time is still 0.
        backend.stop();

        AppUtils2.uploadSessionStats();

        assertEquals(3, sessionRows());
        assertEquals(0, UserPreferences.getInstance().getLastSessionUploadMillis(app));
    }

    // ---- rules ----

    @Test
    public void aNewerServerCopyReplacesTheCachedLanguage() {
        // The first call caches the backend's Hindi strings. After the backend's retry text
        // changes, the second call sends the cached copy's time and picks up the newer text.
        AppUtils2.applyStoredLanguage();
        waitFor(() -> CommonUtils.getLocalizedString(app, R.string.retry).equals("पुनः प्रयास करें"));

        backend.setString("hi", "retry", "फिर से");
        AppUtils2.applyStoredLanguage();
        waitFor(() -> CommonUtils.getLocalizedString(app, R.string.retry).equals("फिर से"));
        assertTrue(backend.requestLog().get(1).contains("lastUpdatedAt="));   // the cached copy's time is sent

        // A key the server lacks falls back to the bundled text.
        assertEquals(app.getString(R.string.server_error), CommonUtils.getLocalizedString(app, R.string.server_error));
    }

    @Test
    public void sessionsWaitForTheFirstSkipTheIntervalAndASignedInUser() {
        recordSessions();
        // Sessions are recorded before sign-in to show that a signed-out run leaves both the rows
        // and the skip flag untouched.
        AppUtils2.uploadSessionStats();          // not signed in
        assertFalse(UserPreferences.getInstance().isSessionUploadSkipDone(app));

        signIn();
        AppUtils2.uploadSessionStats();          // first eligible run: skipped
        assertTrue(UserPreferences.getInstance().isSessionUploadSkipDone(app));
        // Idling the looper lets any posted work run before the test checks that nothing was
        // posted and all three rows remain.
        AppUtils2.refreshConfigIfStale();        // marked just now: the interval holds it back
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.sessionPosts().isEmpty());
        assertEquals(3, sessionRows());

        // A direct call after the skip posts one upload and deletes the rows.
        AppUtils2.uploadSessionStats();
        assertEquals(1, backend.sessionPosts().size());
        assertEquals(0, sessionRows());
    }

    @Test
    public void aRefusedTokenStaysPendingAndAPendingResubscribeIsRetriedAlone() {
        UserPreferences prefs = UserPreferences.getInstance();
        // Without an xmpp id the token is not sent, and the request log stays empty.
        AppUtils2.updateFcmToken("t0");          // no xmpp id: nothing sent
        assertTrue(backend.requestLog().isEmpty());

        signIn();
        // An unknown JWT makes the backend refuse the token. The resubscribe still clears, but the
        // token stays pending and the backend stores none.
        prefs.setJwtToken(app, "unknown");
        prefs.setTokenUploadPending(app, false);
        prefs.setNotifResubscribePending(app, true);
        AppUtils2.updateFcmToken("t1");
        waitFor(() -> !prefs.isNotifResubscribePending(app));
        assertTrue(prefs.isTokenUploadPending(app));
        assertTrue(backend.fcmTokens().isEmpty());

        prefs.setTokenUploadPending(app, false);
        prefs.setNotifResubscribePending(app, true);
        prefs.setJwtToken(app, StubBackend.DEMO_JWT);
        // With the valid JWT restored, refreshFcmToken completes the pending resubscribe. The log
        // ends with two requests, the later one a successful resubscribe.
        AppUtils2.refreshFcmToken(app);
        waitFor(() -> !prefs.isNotifResubscribePending(app));
        assertEquals(2, backend.requestLog().size());
        assertTrue(backend.requestLog().get(1).contains("unsubscribeAndReSubscribe -> 200"));
    }
}
