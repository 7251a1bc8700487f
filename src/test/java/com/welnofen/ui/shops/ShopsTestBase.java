/*
 * Prepares each shop test and cleans up after it. Before each test it starts a backend with a
 * signed-in user and stores that user's keys and tokens in UserPreferences. After each test it
 * tears down the activity, backend, HTTP client and database singleton, so the next test starts
 * fresh. The helpers below look through the dashboard's fragment tree and return null until the
 * views they need exist, so tests can poll them with waitFor.
 */
package com.welnofen.ui.shops;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.HttpClientProvider;
import app.userdata.UserPreferences;

import com.elrevik.common.appdb.database.AppDB;
import com.google.gson.JsonObject;
import com.welnofen.R;
import com.welnofen.ui.dashboard.DashBoardActivity;

import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.CreateShopDialog;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.backend.StubBackend;
import stub.backend.StubCrypto;

/** A signed-in user (no shops) against the stub backend, and the dashboard as the app opens it. */
public abstract class ShopsTestBase {
    /**
     * The phone number both signs the user in and looks up that user's shops in the backend.
     */
    protected static final String PHONE = "9000000001";
    protected StubBackend backend;
    protected Application app;
    protected ActivityController<DashBoardActivity> dashboard;

    /** The device's geocoder: the address list that any point resolves to. */
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        /**
         * This list is static, so it would carry over between tests; signIn resets it to empty.
         */
        static List<Address> addresses = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Returns the same list for any coordinates and ignores maxResults.
            return addresses;
        }
    }

    @Before
    public void signIn() {
        backend = StubBackend.start(0);
        // The backend's URL is put in a system property, which stop clears again.
        System.setProperty("backend.url", backend.baseUrl());
        app = RuntimeEnvironment.getApplication();
        JsonObject user = backend.createSignedInUser(PHONE);
        // The keys and tokens are stored before any activity opens, so the dashboard starts as a
        // signed-in user.
        UserPreferences.getInstance().setAesKeysModelJson(app, StubCrypto.keysJson());
        UserPreferences.getInstance().setAuthTokenEncrypted(app, user.get("authToken").getAsString());
        UserPreferences.getInstance().setJwtToken(app, user.get("jwtToken").getAsString());
        FixedGeocoder.addresses = new ArrayList<>();
        // The static flag is reset so that a value left by an earlier test does not carry over.
        DashBoardActivity.noShop = false;
    }

    @After
    public void stop() {
        // Tests that never open the dashboard leave it null, and the activity lifecycle is wound
        // down before the backend stops.
        if (dashboard != null) dashboard.pause().stop().destroy();
        backend.stop();
        System.clearProperty("backend.url");
        // Clearing the cached Retrofit field makes the next test build its client afresh instead
        // of reusing this backend's one.
        HttpClientProvider.retrofit = null;
        // The database is closed and its singleton cleared, so each test opens a new one.
        AppDB.getInstance(app).close();
        AppDB.INSTANCE = null;
    }

    protected void openDashboard() {
        dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup();
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    protected void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Each round idles the main looper by 20 ms and then sleeps 10 ms of real time for
        // background replies: 300 rounds give at most about 3 s of real sleep.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        // After the last round the condition is checked once more, and the test fails with the
        // name of what it waited for.
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    protected <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        // Fragments without a view are skipped, so callers get null until the fragment is created.
        for (Fragment f : fm.getFragments()) if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        return null;
    }

    protected MyShopsFragment myShops() {
        // MyShopsFragment sits in the child manager of the fragment in the dashboard's container,
        // not in the activity's own manager.
        Fragment dash = dashboard.get().getSupportFragmentManager().findFragmentById(R.id.container);
        return dash == null ? null : find(dash.getChildFragmentManager(), MyShopsFragment.class);
    }

    /** The shop form (create or edit) once its view is up, or null. */
    protected CreateShopDialog dialog() {
        MyShopsFragment shops = myShops();
        if (shops == null) return null;
        DialogFragment d = (DialogFragment) shops.getChildFragmentManager().findFragmentByTag("shopping create frgments");
        return d != null && d.getView() != null ? (CreateShopDialog) d : null;
    }

    protected RecyclerView shopList() {
        return myShops().requireView().findViewById(R.id.channelListRecy);
    }

    /** The row views of the shop list, laid out. */
    protected View row(int position) {
        // A fixed 1080 by 4000 measure and layout makes the RecyclerView bind its rows in the
        // test; without layout, findViewHolderForAdapterPosition returns null.
        RecyclerView list = shopList();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    protected int rowCount() {
        MyShopsFragment shops = myShops();
        // -1 means the fragment or adapter is not there yet, which keeps it apart from a list that
        // has loaded with 0 shops.
        return shops == null || shops.getShopsAdapter() == null ? -1 : shops.getShopsAdapter().getItemCount();
    }
}
