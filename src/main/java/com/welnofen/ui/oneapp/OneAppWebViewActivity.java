/*
 * Wraps OneAppWebViewFragment in an activity of its own. The MINI_APP_MODEL extra is copied into
 * the fragment's arguments under the same key, and the fragment is added once.
 */
package com.welnofen.ui.oneapp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.welnofen.R;
import com.welnofen.base.BaseActivity;

/** A mini app's web view on its own screen (extra MINI_APP_MODEL). */
public class OneAppWebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // On a restore the fragment manager brings back the fragment with its arguments, so it is
        // not added again.
        if (savedInstanceState == null) {
            OneAppWebViewFragment fragment = new OneAppWebViewFragment();
            Bundle bundle = new Bundle();
            // Copied as is: a missing extra puts null under the key, so the fragment receives no
            // model.
            bundle.putSerializable("MINI_APP_MODEL", getIntent().getSerializableExtra("MINI_APP_MODEL"));
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment, OneAppWebViewFragment.class.getSimpleName())
                    .commit();
        }
    }
}
