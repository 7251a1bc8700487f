/*
 * onCreate builds the dashboard and opens any mini app from the launch intent, only on a fresh
 * start. It then registers for the REFRESH_DASHBOARD_FRAGMENT local broadcast on every creation. A
 * refresh replaces the dashboard fragment with a new one on the first tab. onDestroy unregisters
 * the receiver, so a destroyed screen gets no further refreshes.
 */
package com.welnofen.ui.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util.AppUtils2;

import com.elrevik.common.models.MiniAppModel;
import com.welnofen.R;
import com.welnofen.base.BaseActivity;
import com.welnofen.ui.oneapp.OneAppWebViewFragment;

/**
 * The home screen of a signed-in (or guest) user: hosts the dashboard in R.id.container, and a
 * mini app's web view above it (AppUtils2.launchMiniApp). Extras (AppUtils2.openDeepLink), read on a
 * fresh start only: MINI_APP_MODEL, the mini app to open; TAB_TO_OPEN, an int page position of the dashboard.
 */
public class DashBoardActivity extends BaseActivity {

    /** Read by CreateShopDialog: while true, a saved shop reloads the whole dashboard, not just the shop list. Nothing here sets it. */
    public static boolean noShop;

    public OneAppWebViewFragment oneAppFragment;

    /** A new default shop (or a first shop) changes the tabs' shop id: the dashboard is built again. */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Always tab 0, so a refresh drops the tab the user was on.
            showDashboard(0);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Extras are read only here, so a restored screen keeps the fragment the manager restored
        // and does not reopen the mini app.
        if (savedInstanceState == null) {
            showDashboard(getIntent().getIntExtra("TAB_TO_OPEN", 0));
            // The cast gives null when the extra is absent, and that null is passed on to
            // AppUtils2.openMiniApp.
            AppUtils2.openMiniApp(this, (MiniAppModel) getIntent().getSerializableExtra("MINI_APP_MODEL"), false);
        }
        // Registered on every creation, restores included, to pair with the unregister in
        // onDestroy.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(refreshReceiver, new IntentFilter("REFRESH_DASHBOARD_FRAGMENT"));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    private void showDashboard(int tabToOpen) {
        // A new fragment each time; setTabToOpen hands it the page position before it is attached.
        DashBoardFragment dashboard = new DashBoardFragment();
        dashboard.setTabToOpen(tabToOpen);
        // replace removes whatever is in the container, so each refresh drops the old dashboard
        // and its state. commitAllowingStateLoss lets a broadcast that arrives after
        // onSaveInstanceState still commit, though that change is lost if the activity is then
        // recreated.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, dashboard, DashBoardFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }
}
