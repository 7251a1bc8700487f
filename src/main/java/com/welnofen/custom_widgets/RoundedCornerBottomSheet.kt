/*
 * Base bottom sheet that, once started, replaces the background of the sheet's parent container
 * with bg_bottom_sheet.
 */
package com.welnofen.custom_widgets

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welnofen.R

open class RoundedCornerBottomSheet : BottomSheetDialogFragment() {
    override fun onStart() {
        super.onStart()
        // Posted so the swap runs after the current layout pass; the context check skips it if the
        // fragment has detached by then.
        view?.post {
            (view?.parent as? View)?.apply {
                if (this@RoundedCornerBottomSheet.context != null) setBackgroundDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_bottom_sheet)
                )
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
