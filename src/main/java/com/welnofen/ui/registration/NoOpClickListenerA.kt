/*
 * A click listener whose onClick ignores every click.
 */
package com.welnofen.ui.registration

import android.view.View

private object NoOpClickListenerA : View.OnClickListener {
    override fun onClick(view: View?) = Unit
}
