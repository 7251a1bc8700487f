/*
 * Checks the location picker's result: a map tap is geocoded, and useLocationBtn returns the
 * point's pincode and address as a JSON string in LATLONG_RESULT with RESULT_OK, or no result when
 * the latest tap has no address. Geocoding goes through the PlaceGeocoder shadow, whose answer
 * each test sets with place() before tapping.
 */
package com.welnofen.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.welnofen.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The location picker the mini apps open: a tapped place comes back as LATLONG_RESULT. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LatLongPickerActivityTest.PlaceGeocoder.class)
public class LatLongPickerActivityTest {

    /** The geocoding service: answers the places the test gives it. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Static, so it outlives a test; place() clears it on every call, so each call sets the
         * whole answer.
         */
        static final List<Address> places = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Same answer for any coordinates and maxResults; a new list is returned each time.
            return new ArrayList<>(places);
        }
    }

    private static void place(String pincode, String line) {
        PlaceGeocoder.places.clear();
        // A null pincode leaves the list empty, so the next geocode finds no address.
        if (pincode == null) return;
        Address address = new Address(Locale.getDefault());
        address.setPostalCode(pincode);
        address.setAddressLine(0, line);
        PlaceGeocoder.places.add(address);
    }

    private static void tap(Activity activity, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Only ACTION_UP is sent, straight to the map view's onTouchEvent, with down time equal to
        // event time.
        activity.findViewById(R.id.map_view).onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * taps holds x, y pairs: pick(100, 200, 400, 50) taps (100, 200) with the place set
     * beforehand, then clears the places and taps (400, 50). Returns null when the button set no
     * result, otherwise the parsed LATLONG_RESULT.
     */
    private static JSONObject pick(float... taps) throws Exception {
        LatLongPickerActivity activity = Robolectric.buildActivity(LatLongPickerActivity.class).setup().get();
        // Runs main-looper work left from setup before the first tap.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < taps.length; i += 2) {
            if (i == 2) place(null, null);       // the second point has no address
            tap(activity, taps[i], taps[i + 1]);
        }
        activity.findViewById(R.id.useLocationBtn).performClick();
        if (shadowOf(activity).getResultIntent() == null) return null;
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return new JSONObject(shadowOf(activity).getResultIntent().getStringExtra("LATLONG_RESULT"));
    }

    @Test
    public void aTappedPlaceIsReturnedWithItsPincodeAndAddress() throws Exception {
        place("302001", "12 MG Road, Jaipur");
        JSONObject first = pick(100, 200);
        assertEquals("302001", first.getString("pincode"));
        assertEquals("12 MG Road, Jaipur", first.getString("address"));

        // A later point without an address does not return the earlier point.
        place("302001", "12 MG Road, Jaipur");
        // The first tap had an address, but the later one without an address leaves no result at
        // all.
        assertNull(pick(100, 200, 400, 50));
    }

    @Test
    public void withoutAPlaceNothingIsReturned() {
        place(null, null);
        LatLongPickerActivity activity = Robolectric.buildActivity(LatLongPickerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(activity, 10, 10);
        View use = activity.findViewById(R.id.useLocationBtn);
        use.performClick();
        assertNull(shadowOf(activity).getResultIntent());
    }
}
