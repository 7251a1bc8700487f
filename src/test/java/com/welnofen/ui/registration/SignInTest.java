/*
 * Exercises phone-number and OTP sign-in under Robolectric against a local backend. The tests
 * cover field errors, the path from splash to dashboard, a reply without a profile, the resend
 * limit, guest login, language and terms, a deep-link referrer with SMS autofill, and the in-app
 * login prompt. Each test starts the backend, sets backend.url and stores crypto keys. Teardown
 * also closes and resets the database singleton. The static helpers are shared waits built on
 * await, which advances the main looper in 50 ms steps and sleeps briefly so replies can arrive.
 * For example, enterNumber waits for the edit icon that marks the OTP step.
 */
package com.welnofen.ui.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.guest.GuestLoginUtils;
import app.userdata.CommonUtils;
import app.userdata.UserPreferences;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.DeepLinkModel;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.textfield.TextInputLayout;
import com.welnofen.R;
import com.welnofen.SplashActivity;
import com.welnofen.receivers.SmsBrReceiver;
import com.welnofen.ui.TermsConditionsWebViewActivity;
import com.welnofen.ui.dashboard.DashBoardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.backend.StubBackend;
import stub.backend.StubCrypto;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * A number the screen accepts, in contrast with "1234567890", which it rejects.
     */
    static final String PHONE = "9812345678";
    StubBackend backend;

    @Before
    public void startBackend() {
        backend = StubBackend.start(0);
        System.setProperty("backend.url", backend.baseUrl());
        UserPreferences.getInstance().setAesKeysModelJson(RuntimeEnvironment.getApplication(), StubCrypto.keysJson());
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("backend.url");
        AppDB.getInstance(RuntimeEnvironment.getApplication()).close();
        AppDB.INSTANCE = null;
    }

    /** Runs the main looper (and the backend's replies) until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Checks before each step, so a condition that already holds returns without advancing the
        // looper. It gives up after 400 rounds, about 20 s of looper time and at least 4 s of
        // sleeps.
        for (int i = 0; i < 400; i++) {
            if (condition.getAsBoolean()) return;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached");
    }

    static Intent awaitNextActivity(Activity activity) throws InterruptedException {
        // A one-element array, because the lambda can only capture an effectively final local.
        // Taking the intent off the shadow's queue also means it is not returned a second time.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    static TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Waits until the screen has set itself up (and loaded the languages on the full screen). */
    static void awaitLoaded(Activity auth) throws InterruptedException {
        // Runs 300 ms of looper time before checking the progress overlay, so work posted with a
        // delay during creation has run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        await(() -> auth.findViewById(R.id.rl_progress_bar).getVisibility() == View.GONE);
    }

    /** Types the number and waits until the OTP step shows. */
    static void enterNumber(Activity auth, String phone) throws InterruptedException {
        awaitLoaded(auth);
        // Typing the number alone sends the OTP request; no button press is involved.
        text(auth, R.id.et_number).setText(phone);
        await(() -> auth.findViewById(R.id.iv_edit).getVisibility() == View.VISIBLE);
    }

    static String error(Activity a, int tilId) {
        CharSequence e = ((TextInputLayout) a.findViewById(tilId)).getError();
        // Null when the field shows no error, so callers can assert on null directly.
        return e == null ? null : e.toString();
    }

    @Test
    public void wrongOtpAndBadNumbersShowTheFieldErrorsAndStayOnSignIn() throws Exception {
        Activity auth = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        awaitLoaded(auth);
        // Ten digits but still invalid. The send count of 0 shows nothing reached the backend.
        text(auth, R.id.et_number).setText("1234567890");
        assertEquals("Please enter a valid mobile number", error(auth, R.id.til_enter_number));
        assertEquals(0, sends(backend));

        text(auth, R.id.et_number).setText(PHONE);
        await(() -> auth.findViewById(R.id.iv_edit).getVisibility() == View.VISIBLE);
        String otp = backend.lastOtpFor(PHONE);
        // Picks a code that surely differs from the real one: "2222" if the sent OTP is "1111",
        // otherwise "1111".
        text(auth, R.id.et_otp).setText(otp.equals("1111") ? "2222" : "1111");
        auth.findViewById(R.id.tv_next).performClick();
        await(() -> error(auth, R.id.til_otp) != null);
        assertEquals("Invalid OTP", error(auth, R.id.til_otp));
        // The next button stays visible after the error, so the user can try again.
        assertEquals(View.VISIBLE, auth.findViewById(R.id.tv_next).getVisibility());

        // The edit icon returns to number entry. An empty number then fails validation, no screen
        // starts and no auth token is stored.
        auth.findViewById(R.id.iv_edit).performClick();
        text(auth, R.id.et_number).setText("");
        auth.findViewById(R.id.tv_next).performClick();
        assertEquals("Please enter a valid mobile number", error(auth, R.id.til_enter_number));
        assertNull(shadowOf(auth).getNextStartedActivity());
        assertNull(UserPreferences.getInstance().getAuthToken(auth));
    }

    @Test
    public void signedOutUserSignsInWithTheOtpAndReachesTheDashboard() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no session stored, the splash screen routes to AuthenticationActivity, and that
        // intent is used to build it.
        Intent next = awaitNextActivity(splash);
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        Activity auth = Robolectric.buildActivity(AuthenticationActivity.class, next).setup().get();

        enterNumber(auth, PHONE);
        text(auth, R.id.et_otp).setText(backend.lastOtpFor(PHONE));
        auth.findViewById(R.id.tv_next).performClick();

        next = awaitNextActivity(auth);
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        UserPreferences prefs = UserPreferences.getInstance();
        // These prefixes are how the backend issues its tokens, so the check shows the stored
        // tokens came from this sign-in.
        assertTrue(prefs.getJwtToken(auth).startsWith("jwt-"));
        assertTrue(prefs.getAuthToken(auth).startsWith("auth-"));
        assertEquals(PHONE, prefs.getMobileNumber(auth));
        assertTrue(backend.profileOf(PHONE).get("isOTPVerified").getAsBoolean());
    }

    @Test
    public void aReplyWithoutTheProfileEndsTheSpinnerAndOffersARetry() throws Exception {
        Activity auth = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        awaitLoaded(auth);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers every path with the two-byte body "{}", so the sign-in reply carries no profile.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        server.start();
        // Switched only after the screen has loaded, so startup used the real backend and only the
        // number entry reaches this server.
        System.setProperty("backend.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            text(auth, R.id.et_number).setText(PHONE);
            // Waits until the spinner is hidden and the number field is usable again, then expects
            // the retry dialog to be showing.
            await(() -> auth.findViewById(R.id.progress_bar).getVisibility() == View.GONE && text(auth, R.id.et_number).isEnabled());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Stops the server even when an assertion fails. The property itself is cleared in the
            // teardown.
            server.stop(0);
        }
    }

    static int sends(StubBackend backend) {
        // Each log line mentioning signupEncToken is one OTP send.
        return (int) backend.requestLog().stream().filter(l -> l.contains("signupEncToken")).count();
    }

    @Test
    public void resendGoesThroughTheOtpDialogAndStopsAfterFiveSends() throws Exception {
        Activity auth = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        enterNumber(auth, PHONE);
        // The first resend opens a dialog whose cl_inner1 option unlocks the number field.
        // Retyping the number makes send 2, and the loop then resends through the ll_sms option
        // for sends 3, 4 and 5.
        auth.findViewById(R.id.tv_resend_code).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cl_inner1).performClick();
        assertTrue(text(auth, R.id.et_number).isEnabled());
        text(auth, R.id.et_number).setText(PHONE);
        await(() -> sends(backend) == 2 && auth.findViewById(R.id.iv_edit).getVisibility() == View.VISIBLE);
        for (int i = 3; i <= 5; i++) {
            auth.findViewById(R.id.tv_resend_code).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.ll_sms).performClick();
            // Copied because the lambda needs an effectively final value.
            int expected = i;
            await(() -> sends(backend) == expected && auth.findViewById(R.id.iv_edit).getVisibility() == View.VISIBLE);
        }
        // A sixth tap shows the max_attempts_done alert, and the send count stays at 5.
        auth.findViewById(R.id.tv_resend_code).performClick();
        assertEquals(auth.getString(R.string.max_attempts_done),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(5, sends(backend));
    }

    @Test
    public void guestLoginIsOfferedWhenEnabledAndOpensTheDashboardAsGuest() throws Exception {
        Activity auth = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        awaitLoaded(auth);
        // Hidden by default. A new screen is built after enabling guest login, because this one
        // was created before the flag was set.
        assertEquals(View.GONE, auth.findViewById(R.id.rl_guest_login).getVisibility());

        UserPreferences.getInstance().setGuestLoginEnabled(auth, true);
        Activity auth2 = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        awaitLoaded(auth2);
        auth2.findViewById(R.id.rl_guest_login).performClick();
        Intent next = awaitNextActivity(auth2);
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(UserPreferences.getInstance().isGuestLogin(auth2));
        // "GUEST1" is the referral code the backend hands the guest session.
        assertEquals("GUEST1", UserPreferences.getInstance().getReferralCode(auth2));
    }

    @Test
    public void languageSheetLoadsTheChosenLanguagesStringsAndTermsLinkOpensTheTerms() throws Exception {
        ActivityController<AuthenticationActivity> controller = Robolectric.buildActivity(AuthenticationActivity.class).setup();
        Activity auth = controller.get();
        awaitLoaded(auth);
        auth.findViewById(R.id.et_language).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // Without a measure and layout pass the list has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking row 0 loads that language's strings. The wait ends when a known resource
        // resolves to its English text.
        await(() -> "Something went wrong".equals(CommonUtils.getLocalizedString(auth, R.string.something_went_wrong)));
        assertEquals("en", UserPreferences.getInstance().getLanguage(auth).getLanguage_code());

        TextView terms = text(controller.get(), R.id.tv_t_n_c);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(TermsConditionsWebViewActivity.class.getName(), next.getComponent().getClassName());

        // The terms screen loads the page from the backend the setting names, and it is there.
        Activity page = Robolectric.buildActivity(TermsConditionsWebViewActivity.class, next).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(backend.baseUrl() + "static/terms.html", url);
        // Fetches the URL outside the web view to show the backend really serves the page, with
        // the ampersand escaped in its HTML.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        assertTrue(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("Terms &amp; Conditions"));
    }

    @Test
    public void referrerFromTheDeepLinkIsFilledAndTheSmsOtpIsRelayed() throws Exception {
        DeepLinkModel link = new DeepLinkModel();
        // The backend resolves referrer id "u1" to code "WEL1001", which is filled into the
        // referral field once the number step has run.
        link.refererId = "u1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class).putExtra("DEEP_LINK_MODEL", link);
        Activity auth = Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
        enterNumber(auth, PHONE);
        await(() -> "WEL1001".equals(text(auth, R.id.et_refer_code).getText().toString()));

        String otp = backend.lastOtpFor(PHONE);
        // Delivers an SMS Retriever broadcast with SUCCESS status and a message containing the
        // OTP. The receiver copies the code into the OTP field, which the wait below checks.
        new SmsBrReceiver().onReceive(auth, new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> " + otp + " is your PayBoard OTP. FA+9qCX9VSu"));
        await(() -> otp.equals(text(auth, R.id.et_otp).getText().toString()));
        auth.findViewById(R.id.tv_next).performClick();
        awaitNextActivity(auth);
        // The referral code typed on screen ends up in the saved profile.
        assertEquals("WEL1001", backend.profileOf(PHONE).get("referrerCode").getAsString());
    }

    @Test
    public void loginPromptReportsSuccessToTheGuestLoginListener() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        UserPreferences.getInstance().setGuestLogin(host, true);
        String[] result = new String[1];
        // The prompt is added to the host as a fragment, so the same view helpers find its fields
        // on the host activity. The listener is expected to receive "success" once sign-in
        // completes.
        GuestLoginUtils.start(host, "test_prompt", r -> result[0] = r);
        shadowOf(Looper.getMainLooper()).idle();
        enterNumber(host, PHONE);
        text(host, R.id.et_otp).setText(backend.lastOtpFor(PHONE));
        host.findViewById(R.id.tv_next).performClick();
        await(() -> "success".equals(result[0]));
        // After success the prompt removes itself and a real JWT is stored.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("GuestLoginUtils"));
        assertTrue(UserPreferences.getInstance().getJwtToken(host).startsWith("jwt-"));
    }
}
