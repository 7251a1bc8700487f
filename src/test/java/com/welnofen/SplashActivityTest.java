/*
 * Drives the splash screen end to end against a local backend: it syncs config, then opens sign-in
 * or the dashboard, or stops at a retry, blocked or update dialog. Tests build the activity with
 * Robolectric and pump the main looper with runUntil, because backend replies come back on other
 * threads while their callbacks land on the main looper. State carries between steps through
 * UserPreferences and the AppDB singleton, so tearDown closes the splash, stops the backend,
 * clears backend.url and resets the database instance. Link tests go from splash to dashboard to
 * the screen the dashboard starts.
 */
package com.welnofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.userdata.CommonUtils;
import app.userdata.UserPreferences;

import com.elrevik.common.appdb.database.AppDB;
import com.google.gson.JsonObject;
import com.welnofen.base.GenericActivityForFragment;
import com.welnofen.ui.dashboard.DashBoardActivity;
import com.welnofen.ui.earnings.EarningActivity;
import com.welnofen.ui.profile.EditProfileFragment;
import com.welnofen.ui.registration.AuthenticationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.Supplier;

import stub.backend.StubBackend;
import stub.backend.StubCrypto;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private StubBackend backend;
    private ActivityController<SplashActivity> splash;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        backend = StubBackend.start(0);
        System.setProperty("backend.url", backend.baseUrl());
    }

    @After
    public void stopBackend() {
        // Closing the splash first runs its pause, stop and destroy callbacks while the backend is
        // still up.
        closeSplash();
        backend.stop();
        System.clearProperty("backend.url");
        AppDB.getInstance(context).close();
        AppDB.INSTANCE = null;
    }

    private void closeSplash() {
        // Walks the lifecycle back in order; resetting the field to null keeps a second call from
        // destroying the same activity twice.
        if (splash != null) splash.pause().stop().destroy();
        splash = null;
    }

    /** Runs the main looper (its clock too) while the backend answers, until the condition holds. */
    private <T> T runUntil(Supplier<T> condition) throws InterruptedException {
        // At most 1000 rounds, each 50 ms of looper time plus 10 ms of real sleep, so a wait gives
        // up with null after about 50 s of simulated time and at least 10 s of real time.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T result = condition.get();
            // Any non-null value ends the wait, so a condition returns null to keep waiting.
            if (result != null) return result;
            // The real sleep gives backend threads time to answer, since idling the looper does
            // not wait for them.
            Thread.sleep(10);
        }
        return null;
    }

    /** Launches the splash as the launcher does and waits for the screen it opens. */
    private Intent launchSplash() throws InterruptedException {
        // A splash left from an earlier launch in the same test is destroyed first.
        closeSplash();
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Returns the first activity the splash starts, taken off the queue, or null if none
        // starts in time.
        return runUntil(() -> shadowOf(splash.get()).getNextStartedActivity());
    }

    /** Starts the splash as a tapped link does, then the dashboard it opens; returns the screen the dashboard starts. */
    private Intent openLink(String link) throws InterruptedException {
        Intent tap = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Confirms that the manifest routes this link to the splash, so the test opens what a tap
        // would open.
        assertEquals(SplashActivity.class.getName(), context.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
        closeSplash();
        splash = Robolectric.buildActivity(SplashActivity.class, tap).setup();
        Intent dashboard = runUntil(() -> shadowOf(splash.get()).getNextStartedActivity());
        // The dashboard is built from the intent the splash started, so it receives whatever the
        // splash passed on; the first activity it starts is returned.
        return shadowOf(Robolectric.buildActivity(DashBoardActivity.class, dashboard).setup().get()).getNextStartedActivity();
    }

    private Dialog launchSplashUntilDialog() throws InterruptedException {
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        return runUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a dialog that is still showing counts, since getLatestDialog can return one
            // that was already dismissed.
            return dialog != null && dialog.isShowing() ? dialog : null;
        });
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The splash fetches the server's strings meanwhile: a dialog shows the bundled or the server's text. */
    private void assertShowsString(int stringId, String shown) {
        // Either text passes, because which one a dialog shows depends on whether the server's
        // strings arrived first; the message doubles as the failure text.
        assertTrue(shown, shown.equals(context.getString(stringId))
                || shown.equals(CommonUtils.getLocalizedString(context, stringId)));
    }

    @Test
    public void splashSyncsConfigAndOpensSignInOrDashboard() throws Exception {
        Intent next = launchSplash();
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        // Even an anonymous launch is expected to store AES keys and to check the app version with
        // the backend.
        assertNotNull(UserPreferences.getInstance().getAesKeysModel(context));
        assertTrue(backend.requestLog().stream().anyMatch(line -> line.contains("user/app-version/")));

        JsonObject user = backend.createSignedInUser(StubBackend.DEMO_PHONE);
        // Stores the keys and tokens of a user the backend created, so the second launch goes to
        // the dashboard instead of sign-in.
        UserPreferences.getInstance().setAesKeysModelJson(context, StubCrypto.keysJson());
        UserPreferences.getInstance().setAuthTokenEncrypted(context, user.get("authToken").getAsString());
        UserPreferences.getInstance().setJwtToken(context, user.get("jwtToken").getAsString());
        next = launchSplash();
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void failedConfigFetchOffersRetry() throws Exception {
        backend.setConfigFails(true);
        AlertDialog retry = (AlertDialog) launchSplashUntilDialog();
        assertShowsString(R.string.something_went_wrong, text(retry, android.R.id.message));
        // No screen may open while the error stands.
        assertTrue(shadowOf(splash.get()).getNextStartedActivity() == null);

        backend.setConfigFails(false);
        // After the backend recovers, clicking retry runs the config fetch again and reaches
        // sign-in.
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = runUntil(() -> shadowOf(splash.get()).getNextStartedActivity());
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void blockedPackageIsStoppedWithBlockedDialog() throws Exception {
        backend.setBlockedPackage("com.other.app");
        Dialog blocked = launchSplashUntilDialog();
        assertShowsString(R.string.not_allowed_to_use_app, text(blocked, android.R.id.message));
        // The report is sent after the dialog appears, so the test waits for it and then checks
        // that exactly one was sent.
        runUntil(() -> backend.blockedReports().isEmpty() ? null : true);
        assertEquals(1, backend.blockedReports().size());
        assertTrue(shadowOf(splash.get()).getNextStartedActivity() == null);
    }

    @Test
    public void forcedUpdateShowsUpdateDialogLeadingToStore() throws Exception {
        backend.setForceUpdate(true);
        Dialog update = launchSplashUntilDialog();
        assertTrue(text(update, R.id.tv_app_title).contains("Update required"));
        // A forced update hides the remind-later option, so the dialog can't be put off.
        assertEquals(View.GONE, update.findViewById(R.id.tv_remind_later).getVisibility());

        update.findViewById(R.id.txtUpdate).performClick();
        Intent store = shadowOf(splash.get()).getNextStartedActivity();
        // The update button opens the app's store page, finishes the splash and closes the dialog.
        assertEquals("market://details?id=com.welnofen", store.getDataString());
        assertTrue(splash.get().isFinishing());
        assertFalse(update.isShowing());
    }

    @Test
    public void linkNamingAMiniAppOpensEarningsOrProfile() throws Exception {
        JsonObject user = backend.createSignedInUser(StubBackend.DEMO_PHONE);
        UserPreferences.getInstance().setAesKeysModelJson(context, StubCrypto.keysJson());
        UserPreferences.getInstance().setAuthTokenEncrypted(context, user.get("authToken").getAsString());
        UserPreferences.getInstance().setJwtToken(context, user.get("jwtToken").getAsString());
        // The kept transactions feed the amount the earnings screen shows below.
        backend.keepTransactions(StubBackend.DEMO_PHONE, "SHOP_WALLET", 21);

        // Path 203 is expected to lead to the earnings screen, and 205 to the profile editor
        // inside the generic fragment host.
        EarningActivity earnings = Robolectric.buildActivity(EarningActivity.class, openLink("https://links.example/app/203")).setup().get();
        // The amount loads asynchronously, so the test waits until the view has text.
        assertEquals("45.0", runUntil(() -> {
            TextView amount = earnings.findViewById(R.id.tv_amount);
            return amount == null || amount.getText().length() == 0 ? null : amount.getText().toString();
        }));

        Intent profile = openLink("https://links.example/app/205");
        GenericActivityForFragment screen = Robolectric.buildActivity(GenericActivityForFragment.class, profile).setup().get();
        // The profile fragment sits in the container view; its first-name field fills in once the
        // user's profile loads.
        EditProfileFragment fragment = (EditProfileFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("Demo", runUntil(() -> fragment.editFirstName.getText().length() == 0 ? null : fragment.editFirstName.getText().toString()));
    }
}
