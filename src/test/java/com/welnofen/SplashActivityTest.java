package com.welnofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.userdata.UserPreferences;

import com.elrevik.common.appdb.database.AppDB;
import com.google.gson.JsonObject;
import com.welnofen.ui.dashboard.DashBoardActivity;
import com.welnofen.ui.registration.AuthenticationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stub.backend.StubBackend;
import stub.backend.StubCrypto;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private StubBackend backend;
    private ActivityController<SplashActivity> splash;

    @Before
    public void startBackend() {
        backend = StubBackend.start(0);
        System.setProperty("backend.url", backend.baseUrl());
    }

    @After
    public void stopBackend() {
        if (splash != null) splash.pause().stop().destroy();
        backend.stop();
        System.clearProperty("backend.url");
        AppDB.getInstance(RuntimeEnvironment.getApplication()).close();
        AppDB.INSTANCE = null;
    }

    /** Launches the splash and runs the main looper until it starts the next screen. */
    private Intent runSplash() throws InterruptedException {
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(splash.get()).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void splashSyncsConfigAndOpensSignInOrDashboard() throws Exception {
        Intent next = runSplash();
        assertNotNull(next);
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(UserPreferences.getInstance().getAesKeysModel(splash.get()));

        Context context = RuntimeEnvironment.getApplication();
        JsonObject user = backend.createSignedInUser(StubBackend.DEMO_PHONE);
        UserPreferences.getInstance().setAesKeysModelJson(context, StubCrypto.keysJson());
        UserPreferences.getInstance().setAuthTokenEncrypted(context, user.get("authToken").getAsString());
        UserPreferences.getInstance().setJwtToken(context, user.get("jwtToken").getAsString());
        next = runSplash();
        assertNotNull(next);
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
    }
}
