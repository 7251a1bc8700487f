/*
 * Checks which screen each mini-app description leads to when launched from a signed-in dashboard
 * under Robolectric. Before each test, a local backend starts and the backend.url system property
 * points at it. Keys and tokens for a fresh user are then stored so the dashboard opens signed in.
 * After each test, the dashboard, the backend, the property and the shared database singleton are
 * all torn down. Every launch goes through AppUtils2, and the main looper is idled afterwards so
 * posted work has run before the started intents or the dashboard's web view fragment are
 * inspected.
 */
package com.welnofen.ui.oneapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.network.ApiService;
import app.network.HttpClientProvider;
import app.oneapp.bridge.OneAppJsBridge;
import app.userdata.UserPreferences;
import app.util.AppUtils2;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.app_home.HomeDataActionType;
import com.google.gson.JsonObject;
import com.welnofen.base.GenericActivityForFragment;
import com.welnofen.ui.dashboard.DashBoardActivity;
import com.welnofen.ui.dashboard.LatLongPickerActivity;
import com.welnofen.ui.registration.AuthenticationFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import stub.backend.StubBackend;
import stub.backend.StubCrypto;

@RunWith(RobolectricTestRunner.class)
public class MiniAppLaunchTest {

    private StubBackend backend;
    private ActivityController<DashBoardActivity> dashboard;
    private DashBoardActivity activity;
    /**
     * Shadow of the dashboard. getNextStartedActivity consumes its queue of started intents one at
     * a time, so each assertion reads the intent left by the launch just before it.
     */
    private ShadowActivity started;

    @Before
    public void signIn() {
        // Port 0 lets the backend take any free port, and baseUrl reports the real one, which is
        // why the property is copied from it.
        backend = StubBackend.start(0);
        System.setProperty("backend.url", backend.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        JsonObject user = backend.createSignedInUser(StubBackend.DEMO_PHONE);
        // Stores the crypto keys and the tokens of the user the backend just created, and clears
        // the guest flag, so the dashboard is built for that signed-in user.
        UserPreferences.getInstance().setAesKeysModelJson(context, StubCrypto.keysJson());
        UserPreferences.getInstance().setAuthTokenEncrypted(context, user.get("authToken").getAsString());
        UserPreferences.getInstance().setJwtToken(context, user.get("jwtToken").getAsString());
        UserPreferences.getInstance().setGuestLogin(context, false);
        // setup() takes the activity through create, start and resume, so the dashboard is live
        // before any launch.
        dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup();
        activity = dashboard.get();
        started = shadowOf(activity);
    }

    @After
    public void stop() {
        // Finishes the dashboard's lifecycle before its backend goes away.
        dashboard.pause().stop().destroy();
        backend.stop();
        System.clearProperty("backend.url");
        // The database is a process-wide singleton. Closing it and nulling INSTANCE makes the next
        // test's getInstance open a new one instead of returning a closed handle.
        AppDB.getInstance(RuntimeEnvironment.getApplication()).close();
        AppDB.INSTANCE = null;
    }

    /**
     * Builds a bare model whose names come from the id, for example 300 gives "app300" and "App
     * 300". A null url is allowed, to test launches that have no application URL.
     */
    private static MiniAppModel app(long id, String url) {
        MiniAppModel model = new MiniAppModel();
        model.setId(id);
        model.setApplicationURL(url);
        model.setName("app" + id);
        model.setDisplayName("App " + id);
        model.setDescription("");
        model.setIconImageURL("");
        return model;
    }

    /**
     * forceActivity chooses between a separate web view activity (true) and the fragment inside
     * the dashboard (false), as the last part of the first test shows.
     */
    private void launch(MiniAppModel model, boolean forceActivity) {
        AppUtils2.launchMiniApp(activity, model, forceActivity, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchPicksBrowserStoreNativeClassOrWebView() throws Exception {
        // A browser URL wins even though an application URL is also set. The launch starts a
        // chooser whose wrapped EXTRA_INTENT carries the browser URL as its data.
        MiniAppModel browser = app(300, "http://127.0.0.1/x.html");
        browser.setBrowserUrl("https://example.com/app");
        launch(browser, false);
        Intent chooser = started.getNextStartedActivity();
        assertEquals("https://example.com/app", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

        // With no URL but a package name that is not installed, the launch opens that package's
        // store listing.
        MiniAppModel store = app(301, null);
        store.setPackageName("com.example.absent");
        launch(store, false);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.absent", started.getNextStartedActivity().getDataString());

        // A class name sends the launch to that native activity, and each data-map entry becomes a
        // string extra of the same name.
        MiniAppModel nativeScreen = app(302, "http://127.0.0.1/x.html");
        nativeScreen.setClassName(GenericActivityForFragment.class.getName());
        nativeScreen.setDataMap(Collections.singletonMap("FRAGMENT_TO_OPEN", "FRAGMENT_AGENT_CHAT"));
        launch(nativeScreen, false);
        Intent screen = started.getNextStartedActivity();
        assertEquals(GenericActivityForFragment.class.getName(), screen.getComponent().getClassName());
        assertEquals("FRAGMENT_AGENT_CHAT", screen.getStringExtra("FRAGMENT_TO_OPEN"));

        // The catalogue's mini app 204 names a native screen this build lacks: nothing starts.
        MiniAppModel unknown = HttpClientProvider.createDefaultRetrofit(activity).create(ApiService.class)
                .getMiniAppDetails(204L).execute().body();
        // Confirms the backend's entry really names a class, so the empty result below comes from
        // the class itself rather than from a missing name.
        assertEquals("com.welnofen.ui.offers.OffersActivity", unknown.getClassName());
        launch(unknown, false);
        assertNull(started.getNextStartedActivity());
        // It also does not fall back to attaching the embedded web view fragment.
        assertNull(activity.oneAppFragment);

        // With no URL, package or class, the launch does nothing at all.
        launch(app(304, null), false);
        assertNull(started.getNextStartedActivity());

        String page = backend.baseUrl() + "miniapp/orders.html";
        // Forced into an activity, the page opens in OneAppWebViewActivity with
        // FLAG_ACTIVITY_NEW_TASK set, and the whole model is passed as a serializable extra.
        launch(app(202, page), true);
        Intent own = started.getNextStartedActivity();
        assertEquals(OneAppWebViewActivity.class.getName(), own.getComponent().getClassName());
        assertTrue((own.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(page, ((MiniAppModel) own.getSerializableExtra("MINI_APP_MODEL")).getApplicationURL());

        // Without forcing, the page loads into a fragment the dashboard keeps in oneAppFragment.
        launch(app(202, page), false);
        OneAppWebViewFragment first = activity.oneAppFragment;
        // A second launch while that fragment is shown keeps the same fragment, and its last
        // loaded URL stays the first page, so the second page is never loaded into it.
        launch(app(201, backend.baseUrl() + "miniapp/addProduct.html"), false);
        assertEquals(first, activity.oneAppFragment);
        assertEquals(page, shadowOf(first.webView).getLastLoadedUrl());
    }

    @Test
    public void webUrlsFailedTokenRefreshAndGuestGate() throws Exception {
        // Seeds the stored row for 137 with a different URL. The later check that demo.html loads
        // therefore shows the page comes from the model passed in, not from the database.
        AppDB.getInstance(activity).miniAppModelDao().insertData(app(137, "http://127.0.0.1/old.html"));
        // A plain web address is opened as a mini app in its own screen, with the address carried
        // as the model's application URL.
        AppUtils2.openWebUrl(activity, "https://shop.example/catalog");
        Intent web = started.getNextStartedActivity();
        assertEquals("https://shop.example/catalog", ((MiniAppModel) web.getSerializableExtra("MINI_APP_MODEL")).getApplicationURL());

        // Mini app 137 opens for a guest without the login gate.
        UserPreferences.getInstance().setGuestLogin(activity, true);
        // Dispatches the model as a NATIVE_WEB_VIEW home action. The idle after it lets the
        // fragment attach and start loading.
        AppUtils2.bindHomeDataAction(activity, null, HomeDataActionType.NATIVE_WEB_VIEW, null, null,
                app(137, backend.baseUrl() + "miniapp/demo.html"), true, "open_137", null);
        shadowOf(Looper.getMainLooper()).idle();
        OneAppWebViewFragment page = activity.oneAppFragment;
        assertEquals(backend.baseUrl() + "miniapp/demo.html", shadowOf(page.webView).getLastLoadedUrl());

        // A refresh token the server does not know: the page's callback gets "fail".
        UserPreferences.getInstance().setRefreshToken(activity, "unknown");
        ((OneAppJsBridge) shadowOf(page.webView).getJavascriptInterface("Android")).refreshTokens("onTokens");
        // The refresh result arrives asynchronously, so the test waits for evaluated JavaScript
        // instead of reading it at once. The bridge reports the result by calling the named
        // callback with a string argument.
        String js = MiniAppJobTest.await(() -> shadowOf(page.webView).getLastEvaluatedJavascript());
        assertEquals("javascript: onTokens(\"fail\")", js);

        // The page's place picker: the picked place comes back to its callback.
        ((OneAppJsBridge) shadowOf(page.webView).getJavascriptInterface("Android")).openLocationPicker("onPlace");
        // The picker is started for a result, and that result is fed back with a LATLONG_RESULT
        // JSON string. The bridge passes the string to the callback as a quoted JavaScript
        // literal, so {"pincode":"110001"} arrives with its inner quotes escaped.
        Intent picker = started.getNextStartedActivityForResult().intent;
        assertEquals(LatLongPickerActivity.class.getName(), picker.getComponent().getClassName());
        started.receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("LATLONG_RESULT", "{\"pincode\":\"110001\"}"));
        assertEquals("javascript: onPlace(\"{\\\"pincode\\\":\\\"110001\\\"}\")", shadowOf(page.webView).getLastEvaluatedJavascript());

        // Any other mini app asks a guest to sign in first: the sign-in screen, no second web view.
        activity.getSupportFragmentManager().popBackStackImmediate();
        activity.oneAppFragment = null;
        AppUtils2.bindHomeDataAction(activity, null, HomeDataActionType.NATIVE_WEB_VIEW, null, null,
                app(200, backend.baseUrl() + "miniapp/demo.html"), true, "open_200", null);
        shadowOf(Looper.getMainLooper()).idle();
        // The sign-in prompt is added under the tag "GuestLoginUtils" as an
        // AuthenticationFragment.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("GuestLoginUtils") instanceof AuthenticationFragment);
        assertNull(activity.oneAppFragment);
    }
}
