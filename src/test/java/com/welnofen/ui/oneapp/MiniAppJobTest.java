/*
 * Robolectric tests that sign a user into a local stub backend, open the dashboard and drive mini
 * app pages through their JavaScript bridge, then check that time spent in mini apps is posted on
 * a later splash start. signIn stores the session in UserPreferences and points the app at the
 * stub through the "backend.url" system property before building the dashboard, and stop undoes
 * each of these steps and drops the AppDB singleton. The first test calls bridge methods directly,
 * as a page script would, and reads their effects back from Robolectric shadows: loaded URLs,
 * evaluated JavaScript, started intents, download requests and fragments. The await helper lets
 * main-looper work and background threads advance between its polls.
 */
package com.welnofen.ui.oneapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiService;
import app.network.HttpClientProvider;
import app.oneapp.bridge.OneAppJsBridge;
import app.ui.main.list.IntroVideoAdapter;
import app.userdata.UserPreferences;
import app.util.AppUtils2;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.KeyValueLocalStorage;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.app_home.HomeDataActionType;
import com.google.android.material.tabs.TabLayout;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.gson.JsonObject;
import com.welnofen.R;
import com.welnofen.SplashActivity;
import com.welnofen.ui.dashboard.DashBoardActivity;
import com.welnofen.ui.dashboard.YoutubeDialog;

import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.CreateShopDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import stub.backend.StubBackend;
import stub.backend.StubCrypto;

@RunWith(RobolectricTestRunner.class)
public class MiniAppJobTest {

    private StubBackend backend;
    private ActivityController<DashBoardActivity> dashboard;
    /**
     * Token issued at sign-in; the first test checks that the page cookie carries it and that a
     * refresh replaces it.
     */
    private String jwt;

    @Before
    public void signIn() {
        backend = StubBackend.start(0);
        // The tests steer the app's requests to the stub through this property, so it is set
        // before any activity is built.
        System.setProperty("backend.url", backend.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        JsonObject user = backend.createSignedInUser(StubBackend.DEMO_PHONE);
        UserPreferences.getInstance().setAesKeysModelJson(context, StubCrypto.keysJson());
        UserPreferences.getInstance().setAuthTokenEncrypted(context, user.get("authToken").getAsString());
        jwt = user.get("jwtToken").getAsString();
        UserPreferences.getInstance().setJwtToken(context, jwt);
        UserPreferences.getInstance().setRefreshToken(context, user.get("refreshToken").getAsString());
        UserPreferences.getInstance().setDeveloperKey(context, "ZGV2LWtleQ==");
        // setup() drives the activity through create, start and resume, so the dashboard is
        // showing before a test begins.
        dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup();
    }

    @After
    public void stop() {
        // Moves the activity through the rest of its lifecycle before the backend it talks to is
        // stopped.
        dashboard.pause().stop().destroy();
        backend.stop();
        System.clearProperty("backend.url");
        AppDB.getInstance(RuntimeEnvironment.getApplication()).close();
        // Cleared after closing so the next test does not start with the closed database still
        // held in the static field.
        AppDB.INSTANCE = null;
    }

    /**
     * Polls value up to 300 times; each round advances the main looper by 20 ms of virtual time,
     * so posted callbacks run, then sleeps 10 ms of real time so background threads can progress.
     * After the last round, about 300 × 10 ms = 3 s of real sleep, it returns null, and callers
     * that use the result directly then fail with a NullPointerException.
     */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T t = value.get();
            // Only a non-null value that is not Boolean.FALSE ends the wait, so a Boolean supplier
            // waits for true and any other supplier waits for a value.
            if (t != null && !Boolean.FALSE.equals(t)) return t;
            Thread.sleep(10);
        }
        return null;
    }

    /**
     * Opens the catalogue's mini app 200 from a home action, then calls each bridge method a page
     * uses in turn, checking the screen, intent or request each one is expected to produce.
     */
    @Test
    public void miniAppOpensAndItsPageGetsAnswersAndHelpVideos() throws Exception {
        DashBoardActivity activity = dashboard.get();
        // The catalogue's mini app (getMiniAppDetailsById/200), opened through its home action.
        MiniAppModel model = HttpClientProvider.createDefaultRetrofit(activity).create(ApiService.class)
                .getMiniAppDetails(200L).execute().body();
        AppUtils2.bindHomeDataAction(activity, null, HomeDataActionType.NATIVE_WEB_VIEW, null, null, model, true, "open_demo", null);
        // The activity field is polled until the home action has set it; the fragment is then
        // awaited until resumed, since its web view is read next.
        OneAppWebViewFragment fragment = await(() -> activity.oneAppFragment);
        await(() -> fragment.isResumed());
        // Later in the test this tag is expected to be gone once another mini app opens.
        assertSame(fragment, activity.getSupportFragmentManager().findFragmentByTag("OneAppWebViewFragment"));

        String pageUrl = backend.baseUrl() + "miniapp/demo.html";
        ShadowWebView web = shadowOf(fragment.webView);
        assertEquals(pageUrl, web.getLastLoadedUrl());
        // The cookie set for the page URL must hold the JWT stored in signIn.
        assertTrue(CookieManager.getInstance().getCookie(pageUrl).contains("jwtToken=" + jwt));
        // Pages reach the bridge as the JavaScript interface named "Android".
        OneAppJsBridge bridge = (OneAppJsBridge) web.getJavascriptInterface("Android");
        // The stub records each opened app id; the Boolean supplier makes await wait until id 200
        // is there.
        assertTrue(await(() -> backend.trackedApps().contains(200L)));

        // The page asks for a fresh JWT; its callback gets the new token.
        bridge.refreshTokens("onTokens");
        // Awaited until some script has been evaluated; the token now stored must differ from the
        // one from signIn, and the script must call onTokens with it as a quoted string.
        String js = await(() -> web.getLastEvaluatedJavascript());
        String newJwt = UserPreferences.getInstance().getJwtToken(activity);
        assertNotEquals(jwt, newJwt);
        assertEquals("javascript: onTokens(\"" + newJwt + "\")", js);

        // The page shares a text.
        bridge.share("{\"message\":\"Shared from the stub mini app\"}");
        // The share starts a chooser, and the text intent sits inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Shared from the stub mini app", shared.getStringExtra(Intent.EXTRA_TEXT));

        // The page shares a video: it is shared with the file once its download has ended.
        bridge.downloadVideoAndShare("https://cdn.example/v/clip.mp4", "Watch this");
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one download request is expected, and no activity may start while it has not
        // finished.
        await(() -> downloads.getRequestCount() == 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The request id is not read back, so ids 0 to 4 are tried and every request found is
        // marked successful, which is the point at which the share is expected to start.
        for (long id = 0; id < 5; id++) {
            if (downloads.getRequest(id) != null) shadowOf(downloads.getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        }
        // The chooser's inner intent must carry the caption as text and the downloaded file as
        // EXTRA_STREAM.
        Intent video = await(() -> shadowOf(activity).getNextStartedActivity()).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Watch this", video.getStringExtra(Intent.EXTRA_TEXT));
        assertNotNull(video.getParcelableExtra(Intent.EXTRA_STREAM));

        // The page opens the shop form.
        bridge.createEditShop("", "create");
        // The shop form is expected as a child of the mini app fragment, not of the activity; it
        // is dismissed so it does not stay over the screens opened next.
        CreateShopDialog shopForm = await(() -> (CreateShopDialog) fragment.getChildFragmentManager().findFragmentByTag("CreateShopDialog"));
        shopForm.dismiss();

        // The page's help button: the help videos open, and a tap picks the second one.
        bridge.msgToWhatsApp();
        // Unlike the shop form, the help sheet is expected on the activity's fragment manager.
        YoutubeDialog help = await(() -> (YoutubeDialog) activity.getSupportFragmentManager().findFragmentByTag("YoutubeDialog"));
        View sheet = await(() -> help.getView());
        RecyclerView list = sheet.findViewById(R.id.recycler_view_horizontal);
        // Waits until both video rows are laid out, so the second one has a position to tap.
        await(() -> list.getChildCount() == 2);
        View second = list.getChildAt(1);
        // Five pixels in from the second row's top-left corner keeps the touch inside that row.
        float x = second.getX() + 5, y = second.getY() + 5;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart form a tap; idling the looper afterwards
        // runs what the tap posted.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((IntroVideoAdapter) list.getAdapter()).getSelectedPosition());
        assertEquals("Move your shop wallet balance to your bank", ((TextView) sheet.findViewById(R.id.tvDescription)).getText().toString());
        YouTubePlayerSupportFragment player = (YouTubePlayerSupportFragment) help.getChildFragmentManager().findFragmentById(R.id.youtube_player_fragment);
        // calls records what the player was asked to do; the entry before the last is expected to
        // cue the picked video.
        assertEquals("cue:9bZkp7q19f0", player.calls.get(player.calls.size() - 2));
        // Dismissed so the help sheet does not stay open over the agent chat.
        help.dismiss();

        // The page's agent-chat button opens the agent chat.
        bridge.openAgentChat();
        shadowOf(Looper.getMainLooper()).idle();
        // The agent chat is expected as a new activity that is told which fragment to open through
        // the FRAGMENT_TO_OPEN extra.
        assertEquals("FRAGMENT_AGENT_CHAT", shadowOf(activity).getNextStartedActivity().getStringExtra("FRAGMENT_TO_OPEN"));

        // The page opens another mini app: the web view closes and the other app gets its own screen.
        bridge.openMiniApp(201L, backend.baseUrl() + "miniapp/addProduct.html", "Add Products", null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OneAppWebViewActivity.class.getName(), next.getComponent().getClassName());
        // After the looper runs, the dashboard's web view fragment must have been removed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("OneAppWebViewFragment"));
        // The started intent is replayed into a real OneAppWebViewActivity; the controller is
        // closed when the block ends, which destroys that activity.
        try (ActivityController<OneAppWebViewActivity> other = Robolectric.buildActivity(OneAppWebViewActivity.class, next).setup()) {
            OneAppWebViewFragment otherPage = (OneAppWebViewFragment) other.get().getSupportFragmentManager().findFragmentByTag("OneAppWebViewFragment");
            assertEquals(backend.baseUrl() + "miniapp/addProduct.html", shadowOf(otherPage.webView).getLastLoadedUrl());
            ((OneAppJsBridge) shadowOf(otherPage.webView).getJavascriptInterface("Android")).closeTab();
            assertTrue(other.get().isFinishing());
        }
    }

    /**
     * Spends time in app 200 on the dashboard tab and in app 201 on its own screen, then checks
     * that only the second splash start after the upload interval posts both times.
     */
    @Test
    public void timeInMiniAppsIsUploadedAtTheSecondAppStartAfterTheInterval() throws Exception {
        DashBoardActivity activity = dashboard.get();
        UserPreferences.getInstance().setXmppIdEncrypted(activity, StubBackend.DEMO_XMPP_ID);
        // The Demo App tab, then from its page another mini app on its own screen; the user leaves both.
        TabLayout tabs = await(() -> { TabLayout t = activity.findViewById(R.id.tabs); return t != null && t.getTabCount() == 2 ? t : null; });
        // The lambda above returns null until the tabs exist and both are added, which keeps await
        // polling; index 1 is the Demo App tab, whose mini app fragment is then found under the
        // dashboard's container fragment.
        tabs.getTabAt(1).select();
        Fragment dash = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // get() throws if no such child exists, so a missing mini app fragment fails the test
        // here.
        OneAppWebViewFragment demo = (OneAppWebViewFragment) dash.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OneAppWebViewFragment).findFirst().get();
        Thread.sleep(100);   // a moment in each mini app
        ((OneAppJsBridge) shadowOf(demo.webView).getJavascriptInterface("Android"))
                .openMiniApp(201L, backend.baseUrl() + "miniapp/addProduct.html", "Add Products", null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Pausing the dashboard is how the test leaves the first mini app; the second is left when
        // its own activity is paused.
        dashboard.pause();
        try (ActivityController<OneAppWebViewActivity> other = Robolectric.buildActivity(OneAppWebViewActivity.class, next).setup()) {
            Thread.sleep(100);
            other.pause();
        }

        // First start: the skip is marked. The next start comes the session interval later (the last-upload
        // mark moves back by it, as the app reads the wall clock) and uploads.
        Robolectric.buildActivity(SplashActivity.class).setup();
        await(() -> UserPreferences.getInstance().isSessionUploadSkipDone(activity));
        // After the first start nothing may have been posted, only the skip mark set.
        assertTrue(backend.sessionPosts().isEmpty());
        // The LAST_SESSION_UPLOAD_MILLIS entry is rewritten with the last upload time moved back
        // by the interval, converted from minutes: an interval of 30 would move it back by
        // 1,800,000 ms, so the second splash start finds the interval already passed.
        KeyValueLocalStorage lastUpload = new KeyValueLocalStorage();
        lastUpload.setKeyName("LAST_SESSION_UPLOAD_MILLIS");
        lastUpload.setLastUpdatedMillis(UserPreferences.getInstance().getLastSessionUploadMillis(activity)
                - TimeUnit.MINUTES.toMillis((long) UserPreferences.getInstance().getSessionUpdateInterval(activity)));
        AppDB.getInstance(activity).keyValueLocalStorageDao().putValue(lastUpload);
        Robolectric.buildActivity(SplashActivity.class).setup();
        JsonObject posted = await(() -> backend.sessionPosts().isEmpty() ? null : backend.sessionPosts().get(0).getAsJsonObject());
        JsonObject perApp = posted.getAsJsonObject("applicationIdTimeSpentMap");
        // The per-app map is keyed by the app id as a string; each time must be at least the 100
        // ms slept while that app was open.
        long demoMillis = perApp.get("200").getAsLong(), otherMillis = perApp.get("201").getAsLong();
        assertTrue(demoMillis >= 100 && otherMillis >= 100);
        // The total must equal the sum of the per-app times.
        assertEquals(demoMillis + otherMillis, posted.get("totalTimeSpentInMiniApps").getAsLong());
    }
}
