package com.welnofen.ui.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    static final String PHONE = "9812345678";
    StubBackend backend;

    @Before
    public void startBackend() {
        backend = StubBackend.start(0);
        System.setProperty("backend.url", backend.baseUrl());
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
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    static Intent awaitNextActivity(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    static TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Types the number and waits until the OTP step shows. */
    static void enterNumber(Activity auth, String phone) throws InterruptedException {
        await(() -> auth.findViewById(R.id.rl_progress_bar) != null && auth.findViewById(R.id.rl_progress_bar).getVisibility() == View.GONE
                && text(auth, R.id.et_number).isEnabled());
        text(auth, R.id.et_number).setText(phone);
        await(() -> auth.findViewById(R.id.til_otp).getVisibility() == View.VISIBLE
                && auth.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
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
