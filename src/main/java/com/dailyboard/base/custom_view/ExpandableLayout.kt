/*
 * setExpanded shows or hides every child. toggleExpansion flips the flag through setExpanded and
 * then notifies the listener, which setExpanded alone never does. The layout starts expanded.
 */
package com.dailyboard.base.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A vertical layout whose children show only while it is expanded; a toggle tells the listener
 * with the first child as the content view.
 */
class ExpandableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnExpandListener {
        fun onToggle(view: ExpandableLayout, child: View, expanded: Boolean)
        fun onExpandOffset(view: ExpandableLayout, child: View, offset: Float, expanded: Boolean)
    }

    private var expanded = true
    private var listener: OnExpandListener? = null

    init {
        orientation = VERTICAL
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        // GONE also removes the children from layout, so a collapsed layout shrinks to its
        // padding.
        for (i in 0 until childCount) getChildAt(i).visibility = if (expanded) View.VISIBLE else View.GONE
    }

    /** Flips the state and returns the new one. */
    fun toggleExpansion(): Boolean {
        setExpanded(!expanded)
        // With no children, the layout itself is passed as the content view.
        val child = getChildAt(0) ?: this
        // There is no animation: the offset jumps straight to 1 when expanded or 0 when collapsed,
        // and is reported before onToggle.
        listener?.onExpandOffset(this, child, if (expanded) 1f else 0f, expanded)
        listener?.onToggle(this, child, expanded)
        return expanded
    }

    fun setOnExpandListener(listener: OnExpandListener?) {
        this.listener = listener
    }
}
