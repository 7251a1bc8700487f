/*
 * Turns vertical flings on a relative layout into FLING_UP or FLING_DOWN callbacks. The
 * two-argument constructor feeds every touch into a GestureDetector, whose listener compares the
 * start and end of a fling against fixed distance and velocity thresholds and then tells the
 * registered TopSheetListener. Views made with the other constructors have no detector and no
 * touch listener, so they report nothing.
 */
package com.elrevik.common.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public class TopSheet extends RelativeLayout {

    public GestureDetector mDetector;
    public TopSheetListener topSheetListener;
    /**
     * Both thresholds are raw pixels and pixels per second, not scaled by screen density.
     */
    public static final int SWIPE_MIN_DISTANCE = 120;
    public static final int SWIPE_THRESHOLD_VELOCITY = 200;

    public TopSheet(Context context) {
        super(context);
    }
    /**
     * Keeps one listener and replaces any earlier one; null is allowed because the fling callback
     * checks for it.
     */
    public void setListener(TopSheetListener listener)
    {
        topSheetListener = listener;
    }
    /**
     * Shows or removes the whole sheet; GONE also frees its space in the parent layout.
     */
    public void showBottomThreeLines(boolean show)
    {
        if (show) {
            this.setVisibility(VISIBLE);
        } else {
            this.setVisibility(GONE);
        }
    }


    public TopSheet(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mDetector = new GestureDetector(context, new MyGestureListener());
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning the detector's result lets this view claim the gesture. Because onDown
                // returns true, the view keeps receiving the move and up events that a fling
                // needs.
                return mDetector.onTouchEvent(event);
            }
        });
    }
    public class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            Log.i(">>>TAG", "onLongPress: ");
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        /**
         * For a start at y=500 and an end at y=350 with velocityY of -800, the 150-pixel rise
         * exceeds 120 and 800 exceeds 200, so FLING_UP is sent. Horizontal distance is ignored, so
         * this class never produces FLING_LEFT or FLING_RIGHT.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // upward swipe
            if (e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                if(topSheetListener!=null)
                {
                    topSheetListener.getMotion(MotionType.FLING_UP);
                }
            }
            // downward swipe
            else if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                if(topSheetListener!=null)
                {
                    topSheetListener.getMotion(MotionType.FLING_DOWN);
                }
            }

            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }
    }
    public interface TopSheetListener {
        void getMotion(MotionType motionType);
    }

    public enum MotionType {
        FLING_UP,
        FLING_DOWN,
        FLING_LEFT,
        FLING_RIGHT
    }

    public TopSheet(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
