/*
 * A sign-in container that puts AuthenticationFragment into the layout's container on first
 * creation. reloadScreen recreates the whole activity.
 */
package com.welnofen.ui.registration;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.welnofen.R;
import com.welnofen.base.BaseActivity;

/**
 * The sign-in screen: hosts AuthenticationFragment in R.id.container. Started by
 * AppUtils2.openDeepLink when no user is signed in, with the DEEP_LINK_MODEL extra.
 */
public class AuthenticationActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // On recreation, including the one reloadScreen triggers, the fragment manager restores
        // the fragment itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new AuthenticationFragment())
                    .commit();
        }
    }

    /** Rebuilds the screen, e.g. after the language changed. */
    public void reloadScreen() {
        recreate();
    }
}
