/*
 * The Kotlin counterpart of AnalyticsBaseFragment, without ButterKnife: onCreateView inflates the
 * layout that getRootLayoutId names.
 */
package com.welnofen.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** Base of the Kotlin screens' fragments: the view is the layout the subclass names. */
abstract class BaseFragmentKotlin : Fragment() {

    abstract fun getRootLayoutId(): Int

    /**
     * attachToRoot is false because the fragment manager attaches the view; subclasses look up
     * their views after this returns.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getRootLayoutId(), container, false)
}
