// Stand-in for play-services-maps' MapView: a plain view whose map is ready once created and which
// reports a tap (touch up) to the map's click listener (the real one shows no map and never calls
// onMapReady under Robolectric).
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();
    private boolean created;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
    }

    /**
     * Empty; the real view resumes its map here.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        created = false;
    }

    /** Calls back on the main thread, as the real map does, once onCreate has run. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (created) callback.onMapReady(map);
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a tap is handled; there is no pan or zoom gesture as on the real map.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && created) {
            map.tap(event.getX(), event.getY(), getWidth(), getHeight());
        }
        return true;
    }
}
