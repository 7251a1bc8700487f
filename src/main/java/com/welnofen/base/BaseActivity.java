/*
 * Adds two state checks any screen can use: isStarted reads the lifecycle state, and canShowDialog
 * checks isFinishing and isDestroyed.
 */
package com.welnofen.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

/** Base of the app's screens. */
public class BaseActivity extends AppCompatActivity {

    /** Between onStart and onStop. */
    public boolean isStarted() {
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    /** A dialog may be attached while the screen is neither finishing nor destroyed. */
    public boolean canShowDialog() {
        // Showing a dialog on a finishing or destroyed activity fails with a window error, so
        // callers check this first.
        return !isFinishing() && !isDestroyed();
    }
}
