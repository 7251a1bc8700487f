package com.welnofen.ui.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welnofen.R;
import com.welnofen.base.BaseActivity;
import com.welnofen.ui.oneapp.OneAppWebViewFragment;

/**
 * The home screen of a signed-in (or guest) user: hosts the dashboard in R.id.container, and a
 * mini app's web view above it (AppUtils2.launchMiniApp). Extras: MINI_APP_MODEL, TAB_TO_OPEN.
 */
public class DashBoardActivity extends BaseActivity {

    /** Read by CreateShopDialog: while true, a saved shop reloads the whole dashboard, not just the shop list. Nothing here sets it. */
    public static boolean noShop;

    public OneAppWebViewFragment oneAppFragment;

    /** A new default shop (or a first shop) changes the tabs' shop id: the dashboard is built again. */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showDashboard();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        if (savedInstanceState == null) showDashboard();
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(refreshReceiver, new IntentFilter("REFRESH_DASHBOARD_FRAGMENT"));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    private void showDashboard() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new DashBoardFragment(), DashBoardFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }
}
