/*
 * Lets the user pick a point on a map and returns its postal code, coordinates and address line to
 * the calling activity. When the map is ready, the map starts at the device's last known location
 * if location permissions allow. Each map tap replaces the marker and runs reverse geocoding
 * through showLocation. showLocation fills the pincode, latLng and addText fields, which the
 * use-location button reads to build the result.
 */
package com.welnofen.ui.dashboard

import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import app.userdata.CommonUtils

import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.welnofen.R
import com.welnofen.base.BaseActivity
import com.elrevik.common.custom_views.ButtonLocalized

import org.json.JSONObject

import java.util.Locale

class LatLongPickerActivity : BaseActivity(), OnMapReadyCallback {

    private lateinit var googleMap: GoogleMap
    private var marker: MarkerOptions? = null
    /**
     * Set only by showLocation after a successful geocode, and cleared when geocoding fails.
     */
    private var latLng: LatLng? = null
    private var pincode: String? = null
    private var addText: String? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialoglatlong_picker)
        // The MapView lifecycle is forwarded by hand: onCreate must come before getMapAsync, and
        // the matching onPause and onDestroy calls are in onDestroy.
        findViewById<MapView>(R.id.map_view).onCreate(savedInstanceState)
        findViewById<MapView>(R.id.map_view).onResume()
        findViewById<MapView>(R.id.map_view).getMapAsync(this)

        findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            finish()
        }

        findViewById<ButtonLocalized>(R.id.useLocationBtn).setOnClickListener {
            // pincode can be null even after a successful geocode, when the address has no postal
            // code, so such a point shows the toast instead of returning.
            if (pincode != null && latLng != null) {
                val jsonObject = JSONObject()
                jsonObject.put("pincode", pincode)
                // LatLng is not a JSON type, so the result string holds its toString() text rather
                // than separate number fields.
                jsonObject.put("latLng", latLng)
                jsonObject.put("address", addText)
                val intent = Intent()
                // The caller gets one JSON string under LATLONG_RESULT, with keys pincode, latLng
                // and address.
                intent.putExtra("LATLONG_RESULT", jsonObject.toString())
                setResult(RESULT_OK, intent)
                finish()
            } else {
                Toast.makeText(this, CommonUtils.getLocalizedString(this, R.string.pincode_or_latLng_are_null), Toast.LENGTH_SHORT).show()
            }
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // The map field is lateinit and is only assigned when onMapReady gets a non-null map, so
        // it is checked before use.
        if (this::googleMap.isInitialized) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                googleMap.isMyLocationEnabled = false
            }
        }
        findViewById<MapView>(R.id.map_view).onPause()
        findViewById<MapView>(R.id.map_view).onDestroy()
    }

    override fun onMapReady(map: GoogleMap?) {
        if (map != null) {
            this.googleMap = map
            // The my-location layer and the initial centering run only when both permissions are
            // granted; without them the map waits for a tap.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                this.googleMap.isMyLocationEnabled = true
                LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnSuccessListener { location ->
                    if (location != null) {
                        val latLng = LatLng(location.latitude, location.longitude)
                        googleMap.addMarker(setMarker(latLng))
                        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
                        // The camera jumps to the point first, then zooms in to level 13.
                        googleMap.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                latLng,
                                13f
                            )
                        )
                        showLocation(latLng)
                    }
                }
            }
            // Clearing first removes every earlier marker, including the initial one, so only the
            // tapped point stays marked.
            this.googleMap.setOnMapClickListener { latLng ->
                googleMap.clear()
                marker = setMarker(latLng)
                googleMap.addMarker(marker)
                showLocation(latLng)
            }
        }
    }

    private fun showLocation(latLong: LatLng) {
        try {
            // Only one result is requested; an empty list makes addresses[0] throw, and the catch
            // below handles it like any other geocoder failure.
            val addresses = Geocoder(this, Locale.getDefault()).getFromLocation(latLong.latitude, latLong.longitude, 1)
            pincode = addresses[0].postalCode
            // latLng is set only once the point has an address, so it is never paired with an
            // earlier point's pincode.
            latLng = latLong
            val addressLine = addresses[0].getAddressLine(0)
            if (addressLine != null) {
                addText = addressLine
            }

            findViewById<TextView>(R.id.pincodeText).text = CommonUtils.getLocalizedString(this, R.string.pincode) + " = " + pincode + " "
            findViewById<TextView>(R.id.latlongText).text = addText
        } catch (e: Exception) {
            // No address for this point, so the earlier point's values are not kept.
            pincode = null
            latLng = null
            addText = null
        }
    }

    /**
     * Always returns a new MarkerOptions at the given point, even though the return type allows
     * null.
     */
    private fun setMarker(latLng: LatLng): MarkerOptions? {
        return MarkerOptions().position(latLng)
    }
}
