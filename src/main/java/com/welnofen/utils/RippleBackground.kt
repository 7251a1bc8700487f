/*
 * Animates a progress value from 0 to 1 every three seconds, without end, and redraws three fading
 * rings from it while the animator exists. Stopping clears the animator, so onDraw draws nothing
 * more.
 */
package com.welnofen.utils

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * A layout that draws rings spreading out from its centre behind its children while recording
 * runs. SpeechToTextDialogFragment starts and stops the rings.
 */
class RippleBackground @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#3F51B5") }
    private var progress = 0f
    private var animator: ValueAnimator? = null

    init {
        // ViewGroups skip onDraw by default, so without this the rings would never appear.
        setWillNotDraw(false)
    }

    /** Starts the rings. */
    fun startRippleAnimation() {
        // Starting again while the animation runs keeps the single existing animator.
        if (animator != null) return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 3000
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    /** Stops the rings. */
    fun stopRippleAnimation() {
        animator?.cancel()
        animator = null
        progress = 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (animator == null) return
        val maxRadius = Math.min(width, height) / 2f
        for (ring in 0 until 3) {
            // The rings are a third of a cycle apart and fade as they grow. Example: progress 0.5
            // on a 200x100 view gives phases 0.5, about 0.83 and about 0.17, radii 25, about 42
            // and about 8, and alpha 60, 20 and 100.
            val phase = (progress + ring / 3f) % 1f
            paint.alpha = ((1 - phase) * 120).toInt()
            canvas.drawCircle(width / 2f, height / 2f, maxRadius * phase, paint)
        }
    }
}
