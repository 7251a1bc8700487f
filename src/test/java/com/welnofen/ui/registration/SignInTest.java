package com.welnofen.ui.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.userdata.UserPreferences;

import com.elrevik.common.appdb.database.AppDB;
import com.google.android.material.textfield.TextInputLayout;
import com.welnofen.R;
import com.welnofen.SplashActivity;
import com.welnofen.ui.dashboard.DashBoardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.backend.StubBackend;
import stub.backend.StubCrypto;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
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
        for (int i = 0; i < 400; i++) {
            if (condition.getAsBoolean()) return;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached");
    }

    static Intent awaitNextActivity(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    static TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Waits until the screen has set itself up (and loaded the languages on the full screen). */
    static void awaitLoaded(Activity auth) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        await(() -> auth.findViewById(R.id.rl_progress_bar).getVisibility() == View.GONE);
    }

    /** Types the number and waits until the OTP step shows. */
    static void enterNumber(Activity auth, String phone) throws InterruptedException {
        awaitLoaded(auth);
        text(auth, R.id.et_number).setText(phone);
        await(() -> auth.findViewById(R.id.iv_edit).getVisibility() == View.VISIBLE);
    }

    static String error(Activity a, int tilId) {
        CharSequence e = ((TextInputLayout) a.findViewById(tilId)).getError();
        return e == null ? null : e.toString();
    }

    @Test
    public void wrongOtpAndBadNumbersShowTheFieldErrorsAndStayOnSignIn() throws Exception {
        Activity auth = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        awaitLoaded(auth);
        text(auth, R.id.et_number).setText("1234567890");
        assertEquals("Please enter a valid mobile number", error(auth, R.id.til_enter_number));
        assertTrue(text(auth, R.id.et_number).isEnabled());

        text(auth, R.id.et_number).setText(PHONE);
        await(() -> auth.findViewById(R.id.iv_edit).getVisibility() == View.VISIBLE);
        String otp = backend.lastOtpFor(PHONE);
        text(auth, R.id.et_otp).setText(otp.equals("1111") ? "2222" : "1111");
        auth.findViewById(R.id.tv_next).performClick();
        await(() -> error(auth, R.id.til_otp) != null);
        assertEquals("Invalid OTP", error(auth, R.id.til_otp));
        assertEquals(View.VISIBLE, auth.findViewById(R.id.tv_next).getVisibility());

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
        Intent next = awaitNextActivity(splash);
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        Activity auth = Robolectric.buildActivity(AuthenticationActivity.class, next).setup().get();

        enterNumber(auth, PHONE);
        text(auth, R.id.et_otp).setText(backend.lastOtpFor(PHONE));
        auth.findViewById(R.id.tv_next).performClick();

        next = awaitNextActivity(auth);
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        UserPreferences prefs = UserPreferences.getInstance();
        assertTrue(prefs.getJwtToken(auth).startsWith("jwt-"));
        assertTrue(prefs.getAuthToken(auth).startsWith("auth-"));
        assertEquals(PHONE, prefs.getMobileNumber(auth));
        assertTrue(backend.profileOf(PHONE).get("isOTPVerified").getAsBoolean());
    }
}
