/*
 * A second click listener that does nothing when clicked.
 */
package com.welnofen.ui.registration

import android.view.View

private object NoOpClickListenerB : View.OnClickListener {
    override fun onClick(view: View?) = Unit
}
