package com.welnofen.ui.dashboard;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.welnofen.R;
import com.welnofen.base.BaseActivity;
import com.welnofen.ui.oneapp.OneAppWebViewFragment;

/**
 * The home screen of a signed-in (or guest) user: hosts the dashboard in R.id.container, and a
 * mini app's web view above it (AppUtils2.launchMiniApp). Extras: MINI_APP_MODEL, TAB_TO_OPEN.
 */
public class DashBoardActivity extends BaseActivity {

    public OneAppWebViewFragment oneAppFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
    }
}
