/*
 * A frameless dialog shows a Google map where the user picks a point, then reports that point's
 * postal code and coordinates through a callback. onActivityCreated starts the MapView and
 * requests the map. onMapReady stores the map, centres it on the device's last location when
 * location permission is held, and registers tap and drag handlers. Every chosen point goes
 * through showLocation, which sets pincode and latLng together or clears both. The use-location
 * button hands that pair to the listener registered with setListner and then dismisses the dialog,
 * and onDismiss shuts the MapView down.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.welnofen.R.id as ViewIds
import app.userdata.CommonUtils
import app.userdata.UserPreferences
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.welnofen.R
import com.elrevik.common.custom_views.ButtonLocalized
import java.util.Locale

class LatlongPickerDialod : DialogFragment(), OnMapReadyCallback{

    /**
     * The location callbacks and the tap and drag handlers read this directly, and they are only
     * registered after onMapReady has assigned it.
     */
    private lateinit var googleMap: GoogleMap

    /**
     * This is a member function, not a companion one, so it needs an existing instance and returns
     * a fresh, unconfigured dialog each time.
     */
    fun newInstance(): LatlongPickerDialod = LatlongPickerDialod()

    /**
     * Holds the options for the marker placed by the latest map tap; only the tap handler writes
     * and reads it.
     */
    private var markerOptions: MarkerOptions? = null
    /**
     * Set as a pair with pincode by showLocation; the use-location button acts only when both are
     * non-null.
     */
    private var latLng: LatLng? = null
    private var pincode: String? = null

    /**
     * The MapView's lifecycle calls are forwarded by hand: onCreate must come before getMapAsync,
     * which later calls onMapReady on this dialog.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<MapView>(ViewIds.map_view).onCreate(savedInstanceState)
        requireView().findViewById<MapView>(ViewIds.map_view).onResume()
        requireView().findViewById<MapView>(ViewIds.map_view).getMapAsync(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialogSlideAnim)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout must contain every view id looked up later: map_view, closeButton,
        // useLocationBtn, pincodeText and latlongText.
        return inflater.inflate(R.layout.dialoglatlong_picker, container, false)
    }


    /**
     * Both exits end the MapView with onPause then onDestroy, pairing with the onCreate and
     * onResume in onActivityCreated.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // googleMap is lateinit and is set only once onMapReady has run.
        val map = if (::googleMap.isInitialized) googleMap else null
        // Without any location permission the map is left as it is.
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
            requireView().findViewById<MapView>(ViewIds.map_view).onPause()
            requireView().findViewById<MapView>(ViewIds.map_view).onDestroy()
            return
        }
        // The my-location layer is only switched off after the permission check has passed; map is
        // null when onMapReady never ran.
        map?.isMyLocationEnabled = false
        requireView().findViewById<MapView>(ViewIds.map_view).onPause()
        requireView().findViewById<MapView>(ViewIds.map_view).onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closing reports nothing to the listener.
        requireView().findViewById<ImageView>(ViewIds.closeButton).setOnClickListener {
            dismissLatlongPicker()
        }

        // With no listener set, a press does nothing. With a listener, pincode is reported before
        // latLng, and then the dialog closes.
        requireView().findViewById<ButtonLocalized>(ViewIds.useLocationBtn).setOnClickListener {
            if (selectLatLongListner != null) {
                if (pincode != null && latLng != null) {
                    selectLatLongListner?.onPincodeSelected(pincode!!)
                    selectLatLongListner?.onLatLngSelected(latLng!!)
                    dismissLatlongPicker()
                } else {
                    Toast.makeText(
                        requireContext(),
                        CommonUtils.getLocalizedString(activity,R.string.pincode_or_latLng_are_null),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
        }
    }

    /**
     * Both buttons close through here, and the resulting onDismiss releases the MapView.
     */
    private fun dismissLatlongPicker() {
        dismiss()
    }

    /**
     * A null map leaves googleMap uninitialised, and no handlers are registered.
     */
    override fun onMapReady(map: GoogleMap?) {
        if (map != null) {
            googleMap = map
            // Both permissions must be granted here. With only one, the map gets no my-location
            // layer and no starting position, but tapping and dragging still work.
            if (ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED) {

                googleMap.isMyLocationEnabled = true
                val fusedLocationClient =
                    LocationServices.getFusedLocationProviderClient(requireActivity())
                // A successful lookup can still deliver a null location, and then the map is left
                // as it is.
                fusedLocationClient.lastLocation.addOnSuccessListener(object :
                    OnSuccessListener<Location?> {
                    override fun onSuccess(location: Location?) {


                        if (location != null) {

                            // The coordinates are saved as strings so the failure path below can
                            // parse them back.
                            UserPreferences.getInstance()
                                .setLatestLocationLatitude(activity, location.latitude.toString())

                            UserPreferences.getInstance()
                                .setLatestLocationLongitude(activity,location.longitude.toString())

                            val userLocation = LatLng(location.latitude, location.longitude)
                            googleMap.addMarker(buildMarkerOptions(userLocation))
                            googleMap.moveCamera(CameraUpdateFactory.newLatLng(userLocation))
                            // The camera jumps to the point and then animates to zoom level 13.
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(userLocation, 13.0f))
                            showLocation(userLocation)
                        }
                    }

                }).addOnFailureListener(object : OnFailureListener {
                    override fun onFailure(e: Exception) {
                        // Fall back to the last location that was stored.
                        val lat =
                            UserPreferences.getInstance().getLatestLocationLatitude(activity)
                        val long =
                            UserPreferences.getInstance().getLatestLocationLongitude(activity)

                        // Both stored values are needed; with either one missing, no marker is
                        // placed.
                        if (lat != null && long != null) {
                            try {
                                val latitude = lat.toDouble()
                                val longitude = long.toDouble()
                                val userLocation = LatLng(latitude, longitude)
                                googleMap.addMarker(buildMarkerOptions(userLocation))
                                googleMap.moveCamera(CameraUpdateFactory.newLatLng(userLocation))
                                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(userLocation, 13.0f))
                                showLocation(userLocation)
                            } catch (e: NumberFormatException) {
                                // Stored values are not numbers; the map stays unchanged.
                            }
                        }
                    }
                })
            }
            googleMap.setOnMapClickListener(object : GoogleMap.OnMapClickListener {
                override fun onMapClick(latLng: LatLng) {
                    // Clearing removes every marker, including the starting one, so only the
                    // tapped point stays marked.
                    googleMap.clear()
                    markerOptions = buildMarkerOptions(latLng)
                    googleMap.addMarker(markerOptions!!)
                    showLocation(latLng)
                }
            })
            googleMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
                override fun onMarkerDragStart(marker: Marker?) {}

                // The marker's final position is looked up again, so pincode and latLng follow the
                // drag.
                override fun onMarkerDragEnd(marker: Marker?) {
                    marker?.let { showLocation(it.position) }
                }

                override fun onMarkerDrag(marker: Marker?) {}
            })
        }
    }

    /**
     * Every marker is draggable, which is what lets the drag handler fire at all.
     */
    private fun buildMarkerOptions(latLng: LatLng): MarkerOptions = MarkerOptions().position(latLng).draggable(true)

    /**
     * Asks the geocoder for at most one address. An empty result makes addresses[0] throw, which
     * the catch block handles. A found address without a postal code sets pincode to null while
     * latLng is set, so the use button then shows the toast.
     */
    private fun showLocation(latLong: LatLng) {
        try {
            val geocoder = Geocoder(context, Locale.getDefault())
            val addresses = geocoder.getFromLocation(
                latLong.latitude, latLong.longitude, 1
            )
            // latLng is assigned after the lookup result is indexed, so it is never paired with
            // an earlier point's pincode.
            pincode = addresses[0].postalCode
            latLng = latLong
            // A null pincode is printed as the text "null" by the string concatenation.
            requireView().findViewById<TextView>(ViewIds.pincodeText).text =
                CommonUtils.getLocalizedString(activity,R.string.pincode) + " = " + pincode + " "

            requireView().findViewById<TextView>(ViewIds.latlongText).text =
                CommonUtils.getLocalizedString(activity,R.string.latlong) + " = " + String.format(Locale.US, "%.4f",
                    latLong.latitude).toDouble() + " / " + String.format(Locale.US, "%.4f",
                    latLong.longitude).toDouble()

        } catch (e: Exception) {
            // No address for this point; the texts stay as they are, but the earlier point's
            // values are not kept.
            pincode = null
            latLng = null
        }
    }
    /**
     * Stays null until setListner is called.
     */
    private var selectLatLongListner: SelectLatLong? = null


    /**
     * Nothing is released here; the MapView is paused and destroyed in onDismiss.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Both methods are called only from the use-location button, with non-null values, pincode
     * first.
     */
    interface SelectLatLong {
        fun onPincodeSelected(pincode: String)

        fun onLatLngSelected(latLng: LatLng)
    }

    /**
     * Replaces any earlier listener, and must be called before the button is pressed for the
     * choice to be delivered.
     */
    fun setListner(selectLatLong: SelectLatLong) {
        selectLatLongListner = selectLatLong
    }
}
