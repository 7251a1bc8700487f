/*
 * Collects a shop's photo, name, category, address, pincode, city and coordinates in a full-screen
 * dialog fragment and sends them to the server, either as a new shop or as an edit of an existing
 * one. A ChannelData argument with a shop id puts the dialog in edit mode, which prefills the
 * form. The photo passes through a chain of steps: the permission check, then the camera or
 * gallery intent, then a crop activity, and finally a local file path kept in filePath. On submit,
 * isValidate runs first. Then uploadImageFile sends the photo and passes the returned URL to
 * createChannel or editChannel, or editChannel reuses the existing URL when no new photo was
 * chosen. The category spinner's backing list keeps a prompt at index 0, so every spinner position
 * is one more than its index in channelCategoryList.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.welnofen.R.id as ViewIds
import ui.toast.showToast
import app.guest.RegionAdapter as CityAdapter
import app.callback.ApiCallback
import app.channels.ImagePicker
import app.util.AppUtils2 as AppUtils
import app.util.DialogHelper
import app.network.ApiService
import app.network.HttpClientProvider
import app.userdata.CommonUtils
import app.userdata.ImageChooserHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.welnofen.R
import com.welnofen.base.PayBoardIndicApplication
import com.welnofen.ui.dashboard.DashBoardActivity
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.EditTextLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.CityModel
import com.elrevik.common.models.chat.model.channel_model.ChannelData
import com.elrevik.common.models.chat.model.channel_model.ChannelShopCategory
import com.elrevik.common.models.chat.model.channel_model.ChannelShopCategoryResponse
import com.elrevik.common.models.chat.model.channel_model.CreateShopRequest
import com.elrevik.common.utils.AppConstants

import de.hdodenhof.circleimageview.CircleImageView

import com.soundcloud.android.crop.Crop

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.UUID

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds all form state in fields, because the results arrive in separate asynchronous callbacks:
 * permission results, activity results, picker listeners and Retrofit responses. isNewChannel
 * decides which server call ends the flow.
 */
class CreateShopDialog : DialogFragment() {

    /**
     * Shared by the city search dialog, which reads cityList through it; clearing and refilling
     * cityList and then calling notifyDataSetChanged is what refreshes the visible list.
     */
    private var cityAdapter: CityAdapter? = null
    /**
     * Set only when a row is tapped in the city search dialog; createChannel builds its request
     * only when this is non-null, while editChannel reads the city text view instead.
     */
    private var currentCity: CityModel? = null
    /**
     * Local path of the last cropped photo, set in the crop branch of onActivityResult; non-null
     * means a new picture must be uploaded before the shop is created or edited.
     */
    private var filePath: String? = null
    /**
     * Filled from the "channelData" argument in onViewCreated; a non-null value switches the
     * dialog to edit mode.
     */
    var channelData: ChannelData? = null
    /**
     * Assigned in the camera branch of startIntentFor before the camera starts, and restored in
     * onCreate, because the camera result intent carries no image and onActivityResult crops
     * whatever was written to this URI.
     */
    private lateinit var cameraIntentUri: Uri
    /**
     * Copied from the existing shop; when true, setValueEdit hides the referral row and
     * editChannel sends no referral code.
     */
    var isReferralCodeUsed = false
    /**
     * Holds the upload response text after its double quotes are stripped.
     */
    private var imageUrl: String? = null
    /**
     * Created lazily and reused by openMap, which resets its listener on every open.
     */
    var latlongPickerDialod: LatlongPickerDialod? = null
    /**
     * Replaced wholesale by getShopCategory with the server's list; entry i corresponds to spinner
     * position i + 1.
     */
    var channelCategoryList: MutableList<ChannelShopCategory> = ArrayList()
    private val cityList = ArrayList<CityModel>()
    /**
     * Backing list of the category spinner: the localized prompt at index 0, followed by category
     * names in the same order as channelCategoryList.
     */
    val categoryList: MutableList<String> = ArrayList()
    /**
     * Cleared in onViewCreated when a ChannelData argument is present; every branch between create
     * and edit reads it.
     */
    var isNewChannel = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated while the camera app was open gets back the photo's URI.
        savedInstanceState?.getParcelable<Uri>("cameraIntentUri")?.let { cameraIntentUri = it }
        // setStyle has to run in onCreate, before the fragment builds its dialog, for the
        // frameless style and slide animation to apply.
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.FullScreenDialogSlideAnim
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard is needed because reading an uninitialized lateinit property throws; the URI
        // exists only once a camera capture has been started.
        if (::cameraIntentUri.isInitialized) outState.putParcelable("cameraIntentUri", cameraIntentUri)
    }

    /**
     * Handles the result of every permission request made by this fragment. The request code
     * decides what to launch once the permissions are in place.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A single denied permission aborts the whole request with one toast, whatever the request
        // code. With an empty grantResults array the loop does nothing and control falls through
        // to the when.
        for (result in grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(
                    activity,
                    CommonUtils.getLocalizedString(activity, R.string.all_permissions_not_grated),
                    Toast.LENGTH_LONG
                ).show()
                return
            }
        }

        when (requestCode) {
            CAMERA_REQUIEST_CODE -> {
                // The permissions are checked again, so an empty or partial result never starts
                // the camera; the camera needs both the camera and the storage permissions, and
                // the gallery needs only storage.
                if (AppUtils.hasCameraPermission(activity) && AppUtils
                        .hasStorageAndReadPermissions(activity)
                ) {
                    startIntentFor(AppConstants.IMAGE_FROM.CAMERA)
                }
            }

            GALLERY_REQUEST_CODE -> {
                if (AppUtils.hasStorageAndReadPermissions(activity)) {
                    startIntentFor(AppConstants.IMAGE_FROM.GALLERY)
                }
            }

            // The map branch opens the picker without rechecking; LOCATION_REQUEST_CODE has no
            // branch, because that request only asks for permission when the dialog opens.
            MAPS_REQUEST_CODE -> {
                openMap()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_near_shop_create, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument exists only when newInstance received data whose shop has a non-null
        // shop_id.
        if (arguments != null && arguments?.containsKey("channelData") == true) {
            channelData =
                arguments?.getSerializable("channelData") as ChannelData
            if (channelData != null) {
                isNewChannel = false
                if (channelData?.shop != null) {
                    isReferralCodeUsed = channelData!!.shop!!.is_referral_code_used
                }
                // This first call fills the text fields; the category cannot be selected yet
                // because channelCategoryList is still empty, so the callback below calls
                // setValueEdit again.
                setValueEdit()

            }
        }

        // The adapter is built once, before any city dialog opens, and wraps cityList, so each
        // search result shows up in whichever dialog is open.
        cityAdapter = CityAdapter(activity, cityList)
        // The prompt stays at position 0. isValidate rejects that position, and createChannel and
        // editChannel subtract one from the selected position to index channelCategoryList.
        categoryList.add(CommonUtils.getLocalizedString(activity, R.string.select_category))
        val adapter = activity?.let {
            ArrayAdapter(it, R.layout.app_spinner_item, categoryList)
        }
        adapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val categorySpinner = view.findViewById<Spinner>(ViewIds.categorySpinner)
        categorySpinner.adapter = adapter

        // Categories load asynchronously; on success their names are appended after the prompt in
        // server order, which keeps the positions aligned with channelCategoryList.
        getShopCategory(object : ApiCallback<Any?> {
            override fun onSuccess(obj: Any?) {
                for (category in channelCategoryList) {
                    categoryList.add(category.name)
                }
                adapter?.notifyDataSetChanged()
                // The second fill runs in edit mode only, now that the shop's category can be
                // matched and selected in the spinner.
                if (!isNewChannel) {
                    setValueEdit()
                }
            }

            // On failure only the prompt remains in the spinner, so the category check in
            // isValidate cannot pass.
            override fun onFailure() {
            }
        })


        view.findViewById<FrameLayout>(ViewIds.profile_pic_layout)
            .setOnClickListener { v: View? -> showChoosePicDialog() }
        view.findViewById<TextViewLocalized>(ViewIds.cityTextView)
            .setOnClickListener { v: View? -> openCityDialog() }

        // Validation runs first. A new shop always uploads, since isValidate requires filePath for
        // it. An edit uploads only when a new photo was cropped, and otherwise sends the existing
        // image URL unchanged.
        view.findViewById<ButtonLocalized>(ViewIds.createChannel)
            .setOnClickListener(
                View.OnClickListener { v: View? ->
                    if (!isValidate()) {
                        return@OnClickListener
                    }
                    if (isNewChannel) {
                        uploadImageFile()
                    } else {
                        if (filePath != null) {
                            uploadImageFile()
                        } else {
                            // A null existing URL makes editChannel show the image-upload toast
                            // and stop.
                            editChannel(channelData?.imageUrl)
                        }
                    }
                })
        view.findViewById<ImageView>(ViewIds.img_back)
            .setOnClickListener { v: View? -> dismissDialog() }

        // Opens the map picker, asking for location permission first if it is missing.
        view.findViewById<ButtonLocalized>(ViewIds.selectLocation)
            .setOnClickListener { v: View? -> getLocationPermission(true) }

        // Asks for location permission as soon as the form is shown, without opening the map.
        getLocationPermission(false)
    }

    /**
     * Checks only the fine location permission but requests both fine and coarse. The request code
     * chosen here decides whether the map opens after the user grants permission.
     */
    private fun getLocationPermission(openMap: Boolean) {
        if (ContextCompat.checkSelfPermission(
                PayBoardIndicApplication.getInstance(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            == PackageManager.PERMISSION_DENIED
        ) {
            //ask for permission
            val permissions = ArrayList<String>()
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
            if (openMap) {
                // requestPermissions on a fragment that is not attached throws, hence the activity
                // checks.
                if (activity != null) {
                    requestPermissions(
                        permissions.toTypedArray(),
                        MAPS_REQUEST_CODE
                    )
                }
            } else {
                if (activity != null) {
                    requestPermissions(
                        permissions.toTypedArray(),
                        LOCATION_REQUEST_CODE
                    )
                }
            }
        } else {
            // With permission already granted, the map opens at once, but only when the caller
            // asked for it.
            if (openMap) {
                openMap()
            }
        }
    }

    private fun openMap() {
        // Opens the location picker if location is enabled, otherwise the location settings.
        if (!AppUtils.isLocationEnabled(requireContext())) {
            // Nothing reopens the picker after the settings screen closes, so the user taps the
            // location button again.
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } else {
            if (latlongPickerDialod == null) {
                latlongPickerDialod = LatlongPickerDialod().newInstance()
            }
            // The listener is replaced on every open so that the callbacks always write into this
            // fragment's current view.
            latlongPickerDialod?.setListner(object : LatlongPickerDialod.SelectLatLong {
                override fun onPincodeSelected(pinCode: String) {
                    // The picked pincode still goes through the presence and format checks in
                    // isValidate on submit.
                    requireView().findViewById<EditTextLocalized>(ViewIds.pincodeValue).setText(pinCode)
                }

                override fun onLatLngSelected(latLng: LatLng) {
                    // Coordinates are rounded to four decimals for display, e.g. 28.613939 becomes
                    // "28.6139"; Locale.US keeps the decimal point, so the text parses back in any
                    // device locale.
                    try {
                        requireView().findViewById<TextViewLocalized>(ViewIds.latValue)
                            .setText(
                                String.format(
                                    Locale.US,
                                    "%.4f",
                                    latLng.latitude
                                ).toDouble().toString()
                            )
                        requireView().findViewById<TextViewLocalized>(ViewIds.longValue)
                            .setText(
                                String.format(
                                    Locale.US,
                                    "%.4f",
                                    latLng.longitude
                                ).toDouble().toString()
                            )
                    } catch (ex: NumberFormatException) {
                    }
                }
            })
            // The isAdded check keeps a second tap from showing the same fragment twice; showing
            // it on childFragmentManager ties its lifetime to this dialog.
            if (latlongPickerDialod != null) {
                if (latlongPickerDialod!!.isAdded) return
                latlongPickerDialod!!.show(childFragmentManager, "LatlongPickerDialod")
            }
        }
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled camera, gallery or crop leaves the
     * previous filePath and picture in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA_REQUIEST_CODE) {
                if (activity != null) {
                    // The camera wrote the full image into cameraIntentUri, so the data intent is
                    // not read; the crop step receives that URI.
                    beginCrop(activity!!, cameraIntentUri, this)
                }
            } else if (requestCode == GALLERY_REQUEST_CODE) {
                if (activity != null) {
                    // The gallery result's content URI is resolved through ImagePicker before it
                    // is cropped.
                    val uri = ImagePicker.getImageUri(activity, resultCode, data)
                    beginCrop(activity!!, uri, this)
                }
            } else if (requestCode == Crop.REQUEST_CROP) {
                // The output is the cache file named in beginCrop; its path, not the URI, is what
                // uploadImageFile later reads.
                val croppedUri = Crop.getOutput(data)
                filePath = ImageChooserHelper.getFilePath(activity, croppedUri)
                // When the path cannot be resolved, the old picture and filePath stay unchanged.
                if (filePath != null) {
                    requireView().findViewById<CircleImageView>(ViewIds.iv_profile_pic)
                        .setImageURI(croppedUri)
                    // The old image URL is cleared in edit mode; the submit handler then relies on
                    // filePath, which is non-null here, so the new file gets uploaded.
                    channelData?.setImageUrl("")
                }
            }
        }
    }

    private fun startIntentFor(imageFrom: AppConstants.IMAGE_FROM) {
        when (imageFrom) {
            // A MediaStore entry is created before the camera starts, and the camera writes its
            // full-size image into it through EXTRA_OUTPUT. The entry's title is a
            // "yyyyMMdd_HHmmss" timestamp, an underscore and the lowercased app name.
            AppConstants.IMAGE_FROM.CAMERA -> {
                val values = ContentValues()
                values.put(
                    MediaStore.Images.Media.TITLE,
                    SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()) + "_" + resources.getString(
                        R.string.app_name
                    ).lowercase(
                        Locale.getDefault()
                    )
                )
                values.put(
                    MediaStore.Images.Media.DESCRIPTION,
                    "From your Camera"
                )
                // Stored in the field so that onActivityResult and onSaveInstanceState can reach
                // the same URI.
                cameraIntentUri = activity?.contentResolver?.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                )!!
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraIntentUri)
                startActivityForResult(
                    cameraIntent,
                    CAMERA_REQUIEST_CODE
                )
            }

            AppConstants.IMAGE_FROM.GALLERY -> {
                val intent = Intent()
                intent.setType("image/*")
                intent.setAction(Intent.ACTION_GET_CONTENT)
                startActivityForResult(
                    Intent.createChooser(intent, "Select Picture"),
                    GALLERY_REQUEST_CODE
                )
            }

            else -> {}
        }
    }

    /**
     * Builds a list of only the permissions still missing: the storage pair for both sources, plus
     * the camera permission for the camera. For example, a camera pick with storage granted but no
     * camera permission yields a list holding just CAMERA.
     */
    private fun checkNAskPermissoinsFor(imageFrom: AppConstants.IMAGE_FROM) {
        val permissions = ArrayList<String>()
        if (!AppUtils.hasStorageAndReadPermissions(context)) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (imageFrom == AppConstants.IMAGE_FROM.CAMERA && !AppUtils.hasCameraPermission(context)) {
            permissions.add(Manifest.permission.CAMERA)
        }
        askPermissionOrFireIntent(imageFrom, permissions)
    }

    /**
     * An empty list launches the source directly. Otherwise the permissions are requested under
     * the source's own request code, so onRequestPermissionsResult can relaunch the same source
     * once they are granted.
     */
    private fun askPermissionOrFireIntent(imageFrom: AppConstants.IMAGE_FROM, permissionArray: ArrayList<String>) {
        when (imageFrom) {
            AppConstants.IMAGE_FROM.CAMERA -> {
                if (permissionArray.size == 0) {
                    startIntentFor(AppConstants.IMAGE_FROM.CAMERA)
                } else {
                    //ask for permission
                    if (activity != null) {
                        requestPermissions(
                            permissionArray.toTypedArray(),
                            CAMERA_REQUIEST_CODE
                        )
                    }
                }
            }

            AppConstants.IMAGE_FROM.GALLERY -> {
                if (permissionArray.size == 0) {
                    startIntentFor(AppConstants.IMAGE_FROM.GALLERY)
                } else {
                    //ask for permission
                    if (activity != null) {
                        requestPermissions(
                            permissionArray.toTypedArray(),
                            GALLERY_REQUEST_CODE
                        )
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Each crop writes to a new cache file named "cropped" plus a random UUID, so earlier crops
     * are never overwritten. The crop is started from the fragment so that its result comes back
     * to this onActivityResult.
     */
    private fun beginCrop(activity: Activity, uri: Uri, fragment: Fragment) {
        fragment.startActivityForResult(
            Crop.of(
                uri,
                Uri.fromFile(File(activity.cacheDir, "cropped" + UUID.randomUUID()))
            ).getIntent(activity), Crop.REQUEST_CROP
        )
    }

    /**
     * Shows a bottom sheet with camera and gallery options; each option starts the permission
     * check and then closes the sheet.
     */
    private fun showChoosePicDialog() {
        if (context == null) {
            return
        }
        val bsd = BottomSheetDialog(requireActivity())
        val v = LayoutInflater.from(context).inflate(R.layout.layout_image_from, null)
        val llCamera = v.findViewById<LinearLayout>(R.id.ll_camera)
        val llGallery = v.findViewById<LinearLayout>(R.id.ll_gallery)
        llCamera.setOnClickListener {
            checkNAskPermissoinsFor(AppConstants.IMAGE_FROM.CAMERA)
            bsd.dismiss()
        }
        llGallery.setOnClickListener {
            checkNAskPermissoinsFor(AppConstants.IMAGE_FROM.GALLERY)
            bsd.dismiss()
        }
        bsd.setContentView(v)
        bsd.show()
    }

    /**
     * Reports failure at once when offline, when the body is null, or when parsing throws. On
     * success, channelCategoryList is replaced before onSuccess runs, so the caller reads the new
     * list rather than the Response object it is given.
     */
    private fun getShopCategory(callback: ApiCallback<Any?>) {
        if (!AppUtils.isNetworkConnected(context)) {
            callback.onFailure()
            return
        }
        val httpClient = HttpClientProvider.createDefaultRetrofit(context)
        val services = httpClient.create(
            ApiService::class.java
        )
        val responseBodyCall = services.getCategoryData()
        responseBodyCall.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    val responseBody = response.body()
                    if (responseBody == null) {
                        callback.onFailure()
                        return
                    }
                    val gson = Gson()
                    // Gson maps the whole body into ChannelShopCategoryResponse, whose data field
                    // becomes the category list.
                    val shopCategory = gson.fromJson(
                        responseBody.string(), ChannelShopCategoryResponse::class.java
                    )
                    channelCategoryList = shopCategory.data
                    callback.onSuccess(response)
                } catch (ex: Exception) {
                    callback.onFailure()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
            }
        })
    }

    private fun openCityDialog() {
        // Opens a plain full-screen Dialog, separate from this fragment, with a search field and a
        // results list.
        val dialog = Dialog(requireActivity(), R.style.FullScreenDialogSlideAnim)
        // The system bar background flag and the status bar color exist only from Lollipop onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog.window!!.setStatusBarColor(resources.getColor(R.color.toolbar_color))
        }
        // A window feature must be requested before setContentView adds the content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.layout_search_city)
        dialog.window!!
            .setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        val backButton = dialog.findViewById<RelativeLayout>(R.id.backBtn)
        backButton.setOnClickListener(DismissClickListener(dialog))
        val et_city = dialog.findViewById<EditText>(R.id.et_city)
        // Every text change sends its own search request, and whichever response arrives replaces
        // cityList.
        et_city.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The trim removes leading and trailing characters up to and including space, so a
                // query of only spaces searches with an empty string.
                val input = s.toString().trim { it <= ' ' }
                apiGetCitySuggestions(
                    input
                )
            }
        })
        val listView = dialog.findViewById<ListView>(R.id.listView)
        listView.adapter = cityAdapter
        // An empty query fills the list before the user types.
        apiGetCitySuggestions("")
        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                // The bounds check protects against a tap on a row whose list was replaced by a
                // later search.
                if (cityList.size > position) {
                    currentCity = cityList[position]
                    val tv = requireView().findViewById<TextViewLocalized>(ViewIds.cityTextView)
                    tv.text = currentCity?.name
                    dialog.dismiss()
                }
            }
        }

        dialog.show()
    }

    /**
     * Offline, it shows the no-internet dialog and sends nothing. Otherwise it shows the progress
     * overlay on this fragment's view and replaces cityList with the response's data array.
     */
    private fun apiGetCitySuggestions(query: String) {
        if (!AppUtils.isNetworkConnected(activity)) {
            DialogHelper.getInstance().showNoInternetDialog(activity)
            return
        }

        AppUtils.hideKeyboardSafely(activity)
        view?.findViewById<RelativeLayout>(ViewIds.rl_progress_bar)?.visibility = View.VISIBLE
        val httpClient = HttpClientProvider.createDefaultRetrofit(activity)
        val services = httpClient.create(ApiService::class.java)
        val responseBodyCall = services.searchCity(query)
        responseBodyCall.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                // A response that arrives after the fragment has left its activity is ignored.
                if (activity == null) {
                    return
                }
                view?.findViewById<RelativeLayout>(ViewIds.rl_progress_bar)?.visibility = View.GONE
                val responseBody = response.body()
                if (responseBody != null) {
                    try {
                        val jsonResponse: JSONArray
                        val jsonObject =
                            JSONObject(responseBody.string())
                        // The body must be an object whose "data" array holds objects with "name"
                        // and "id"; a missing or null "data" keeps the previous results.
                        if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                            jsonResponse = jsonObject.getJSONArray("data")
                            cityList.clear()
                            for (i in 0 until jsonResponse.length()) {
                                val city = jsonResponse.getJSONObject(i)
                                val cityModel = CityModel()
                                cityModel.name = city.getString("name")
                                cityModel.id = city.getLong("id")
                                cityList.add(cityModel)
                            }
                            cityAdapter?.notifyDataSetChanged()
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                } else {
                    // A non-success response carries an error body for handleApiError; a missing
                    // body with no error body gets the generic no-response toast.
                    if (response.errorBody() != null) {
                        AppUtils.handleApiError(activity, response)
                    } else {
                        AppUtils.showNoResponseToast(activity)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                view?.findViewById<RelativeLayout>(ViewIds.rl_progress_bar)?.visibility = View.GONE
                AppUtils.showGenericError(activity, t)
            }
        })
    }

    /**
     * Requires a non-null filePath: the submit handler calls this only for a new shop that passed
     * validation or for an edit with a freshly cropped photo. It uploads with a 60-second timeout
     * client, then hands the returned URL to createChannel or editChannel; on every failure after
     * the network check, null is handed on, which those methods report as an image upload failure.
     */
    private fun uploadImageFile() {
        if (!AppUtils.isNetworkConnected(activity)) {
            return
        }
        val file = File(filePath)
        val requestBody =
            RequestBody.create(MediaType.parse("image/*"), file)
        val body =
            MultipartBody.Part.createFormData("media_file", Date().time.toString() + ".jpg", requestBody)
        val httpClient =
            HttpClientProvider.createRetrofitWithTimeout(activity, 60L)
        val services = httpClient.create(
            ApiService::class.java
        )
        val call = services.uploadMedia(body)
        view?.findViewById<RelativeLayout>(ViewIds.rl_progress_bar)?.visibility = View.VISIBLE
        call.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                view?.findViewById<RelativeLayout>(ViewIds.rl_progress_bar)?.visibility = View.GONE
                val body = response.body()
                if (body != null) {
                    try {
                        // The body text can be read only once, so it is read straight into
                        // imageUrl.
                        imageUrl = response.body()!!.string()
                        if (imageUrl != null) {
                            // Removing double quotes turns a response sent as a JSON string
                            // literal into the bare URL, e.g. "abc.jpg" in quotes becomes abc.jpg.
                            imageUrl = imageUrl?.replace("\"", "")
                            if (isNewChannel) {
                                createChannel(imageUrl)
                            } else {
                                editChannel(imageUrl)
                            }
                        }
                    } catch (e: IOException) {
                        // A body that cannot be read counts as a failed upload, which hands null
                        // on and ends in the upload-failure toast.
                        e.printStackTrace()
                        if (isNewChannel) {
                            createChannel(null)
                        } else {
                            editChannel(null)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (isNewChannel) {
                            createChannel(null)
                        } else {
                            editChannel(null)
                        }
                    }
                } else {
                    if (isNewChannel) {
                        createChannel(null)
                    } else {
                        editChannel(null)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                view?.findViewById<RelativeLayout>(ViewIds.rl_progress_bar)?.visibility = View.GONE
                if (isNewChannel) {
                    createChannel(null)
                } else {
                    editChannel(null)
                }
            }
        })
    }

    /**
     * A null URL is how an upload failure arrives here: it shows the toast and stops. Otherwise
     * the request is built from the form and posted to createShop, with no shop id.
     */
    private fun createChannel(imageUrl: String?) {
        if (imageUrl == null) {
            activity?.showToast(
                CommonUtils.getLocalizedString(activity, R.string.image_upload_fail)
            )
            return
        }
        PayBoardIndicApplication.logAnalyticsEvent("channel_create_shop")
        val categoryPos: Int = requireView().findViewById<Spinner>(ViewIds.categorySpinner).getSelectedItemPosition()
        // isValidate guarantees that the position is at least 1, so subtracting one cannot go
        // below zero; e.g. position 3 selects channelCategoryList[2].
        val categoryId = channelCategoryList[categoryPos - 1].id
        val city: String? = currentCity?.getName()
        val edit_referral_code = requireView().findViewById<EditTextLocalized>(ViewIds.edit_referral_code)
        // A blank referral field becomes null instead of an empty string.
        val referralCodeStr = edit_referral_code.text?.toString()?.trim()?.takeIf(String::isNotEmpty)
        var createShopRequest: CreateShopRequest? = null
        val latValue = requireView().findViewById<TextViewLocalized>(ViewIds.latValue).getText().toString()
        val longValue = requireView().findViewById<TextViewLocalized>(ViewIds.longValue).getText().toString()
        // Text that does not parse, such as an empty coordinate field, becomes 0.0.
        val lat = latValue.toDoubleOrNull() ?: 0.0
        val long = longValue.toDoubleOrNull() ?: 0.0

        if (city != null) {
            val shopName: String = requireView().findViewById<EditTextLocalized>(ViewIds.shopName).getText().toString().trim()
            val address: String = requireView().findViewById<EditTextLocalized>(ViewIds.addreshValueText).getText().toString().trim()
            val pincode: String = requireView().findViewById<EditTextLocalized>(ViewIds.pincodeValue).getText().toString().trim()

            createShopRequest = CreateShopRequest(
                imageUrl,
                shopName,
                categoryId,
                address,
                city,
                pincode,
                lat,
                long,
                null,
                referralCodeStr
            )
        }
        // Offline, nothing is sent and no message is shown.
        if (AppUtils.isNetworkConnected(context)) {
            view?.findViewById<RelativeLayout>(ViewIds.rl_progress_bar)?.visibility = View.VISIBLE
            val httpClient = HttpClientProvider.createDefaultRetrofit(context)
            val services = httpClient.create(ApiService::class.java)
            val responseBodyCall = services.createShop(createShopRequest)
            responseBodyCall.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>, response: Response<ResponseBody?>
                ) {
                    view?.findViewById<RelativeLayout>(ViewIds.rl_progress_bar)?.visibility = View.GONE
                    try {
                        // Only status 200 counts as success; every other code goes to the error
                        // branch.
                        if (response.code() == 200) {
                            PayBoardIndicApplication.logAnalyticsEvent("Shop-creation-complete")
                            // The dialog is dismissed with the shop-changed broadcast, and the
                            // success message is then shown on the hosting activity rather than on
                            // this fragment.
                            dismissDialog(true)
                            if (activity != null) {
                                DialogHelper.showMessageDialog(
                                    activity,
                                    CommonUtils.getLocalizedString(activity, R.string.success),
                                    CommonUtils.getLocalizedString(activity, R.string.channel_created)
                                )
                            }
                        } else {
                            if (response.errorBody() != null) {
                                // The API error is handled with the application instance instead
                                // of the activity.
                                AppUtils.handleApiError(PayBoardIndicApplication.getInstance(), response)
                            } else {
                                activity?.showToast(
                                    CommonUtils.getLocalizedString(activity, R.string.something_went_wrong)
                                )
                            }
                        }
                    } catch (ex: Exception) {
                        activity?.showToast(
                            CommonUtils.getLocalizedString(activity, R.string.something_went_wrong)
                        )
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    view?.findViewById<RelativeLayout>(ViewIds.rl_progress_bar)?.visibility = View.GONE
                    activity?.showToast(
                        CommonUtils.getLocalizedString(activity, R.string.something_went_wrong)
                    )
                }
            })
        }
    }

    /**
     * Mirrors createChannel, with three differences: the city comes from the text view, the
     * existing shop id is sent, and the request goes to editShopDetails. Any non-200 response
     * shows the generic error toast.
     */
    private fun editChannel(imageUrl: String?) {
        if (imageUrl == null) {
            activity?.showToast(CommonUtils.getLocalizedString(activity, R.string.image_upload_fail))
            return
        }
        PayBoardIndicApplication.logAnalyticsEvent("channel_edit_shop")
        val categoryPos: Int = requireView().findViewById<Spinner>(ViewIds.categorySpinner).getSelectedItemPosition()
        val categoryId = channelCategoryList[categoryPos - 1].id
        val latValue = requireView().findViewById<TextViewLocalized>(ViewIds.latValue).getText().toString()
        val longValue = requireView().findViewById<TextViewLocalized>(ViewIds.longValue).getText().toString()
        val lat = latValue.toDoubleOrNull() ?: 0.0
        val long = longValue.toDoubleOrNull() ?: 0.0
        var referralCodeStr: String? = null
        // Once the referral code has been used, its row is hidden and no code is sent.
        if (!isReferralCodeUsed) {
            val edit_referral_code = requireView().findViewById<EditTextLocalized>(ViewIds.edit_referral_code)
            referralCodeStr = edit_referral_code.text?.toString()?.trim()?.takeIf(String::isNotEmpty)
        }

        val shopName: String = requireView().findViewById<EditTextLocalized>(ViewIds.shopName).getText().toString().trim()
        val address: String = requireView().findViewById<EditTextLocalized>(ViewIds.addreshValueText).getText().toString().trim()
        // The text view is read so that a city prefilled by setValueEdit is sent even though
        // currentCity was never set.
        val city: String = requireView().findViewById<TextViewLocalized>(ViewIds.cityTextView).getText().toString().trim()
        val pincode: String = requireView().findViewById<EditTextLocalized>(ViewIds.pincodeValue).getText().toString().trim()
        val shopID = channelData?.shop?.shop_id
        val createShopRequest = CreateShopRequest(
            imageUrl,
            shopName,
            categoryId,
            address,
            city,
            pincode,
            lat,
            long,
            shopID,
            referralCodeStr
        )

        // Connectivity is checked only after the request is built; offline, nothing is sent.
        if (!AppUtils.isNetworkConnected(context)) return

        view?.findViewById<RelativeLayout>(ViewIds.rl_progress_bar)?.visibility = View.VISIBLE
        val httpClient = HttpClientProvider.createDefaultRetrofit(context)
        val services = httpClient.create(ApiService::class.java)
        val responseBodyCall = services.editShopDetails(createShopRequest)

        responseBodyCall.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                view?.findViewById<RelativeLayout>(ViewIds.rl_progress_bar)?.visibility = View.GONE

                try {
                    if (response.code() == 200) {
                        PayBoardIndicApplication.logAnalyticsEvent("Shop-edit-complete")
                        dismissDialog(true)

                        if (activity != null) {
                            DialogHelper.showMessageDialog(
                                activity,
                                CommonUtils.getLocalizedString(activity, R.string.success),
                                CommonUtils.getLocalizedString(activity, R.string.Shop_info_edit)
                            )
                        }
                    } else {
                        activity?.showToast(
                            CommonUtils.getLocalizedString(activity, R.string.something_went_wrong)
                        )
                    }
                } catch (ex: Exception) {
                    activity?.showToast(
                        CommonUtils.getLocalizedString(activity, R.string.something_went_wrong)
                    )
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                view?.findViewById<RelativeLayout>(ViewIds.rl_progress_bar)?.visibility = View.GONE
                activity?.showToast(
                    CommonUtils.getLocalizedString(activity, R.string.something_went_wrong)
                )
            }
        })
    }

    /**
     * Runs the checks in a fixed order: image, name, category, address, pincode, pincode format,
     * city, coordinates. The first failure shows its own toast and returns false, so the user sees
     * one message at a time.
     */
    private fun isValidate(): Boolean {
        if (isNewChannel && filePath == null) {
            activity?.showToast(
                CommonUtils.getLocalizedString(activity, R.string.image_mandatory)
            )
            return false
        }
        // In edit mode, a photo is needed: either a non-empty existing URL or a newly cropped
        // file.
        if (!isNewChannel && channelData?.imageUrl!!.isEmpty() && filePath == null) {
            activity?.showToast(
                CommonUtils.getLocalizedString(activity, R.string.image_mandatory)
            )
            return false
        }

        val shopName = requireView().findViewById<EditTextLocalized>(ViewIds.shopName).text.toString().trim()
        if (shopName.isEmpty()) {
            activity?.showToast(
                CommonUtils.getLocalizedString(activity, R.string.shopname_mandatory)
            )
            return false
        }
        val categoryPos: Int = requireView().findViewById<Spinner>(ViewIds.categorySpinner).getSelectedItemPosition()
        // Position 0 is the prompt entry, not a category.
        if (categoryPos == 0) {
            activity?.showToast(
                CommonUtils.getLocalizedString(activity, R.string.select_category)
            )
            return false
        }
        val address = requireView().findViewById<EditTextLocalized>(ViewIds.addreshValueText).text.toString().trim()
        if (address.isEmpty()) {
            activity?.showToast(
                CommonUtils.getLocalizedString(activity, R.string.addresh_mandatory)
            )
            return false
        }

        val pincode: String = requireView().findViewById<EditTextLocalized>(ViewIds.pincodeValue).getText().toString().trim()
        if (pincode.isEmpty()) {
            activity?.showToast(
                CommonUtils.getLocalizedString(activity, R.string.pincode_mandatory)
            )
            return false
        }

        val pincodeTrim: String = requireView().findViewById<EditTextLocalized>(ViewIds.pincodeValue).getText().toString().trim()
        // The pincode format itself is judged by AppUtils.isValidPincode.
        if (!AppUtils.isValidPincode(pincodeTrim)) {
            activity?.showToast(
                CommonUtils.getLocalizedString(activity, R.string.please_enter_valid_pincode)
            )
            return false
        }

        // The city is read from the text view, so in edit mode the prefilled city passes.
        val city = requireView().findViewById<TextViewLocalized>(ViewIds.cityTextView).text.toString().trim()
        if (city.isEmpty()) {
            activity?.showToast(
                CommonUtils.getLocalizedString(activity, R.string.city_mandatory)
            )
            return false
        }
        // Coordinates are required only while fine location is granted; without it, empty fields
        // pass and are later sent as 0.0.
        if (ContextCompat.checkSelfPermission(
                PayBoardIndicApplication.getInstance(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val latValue = requireView().findViewById<TextViewLocalized>(ViewIds.latValue).getText().toString()
            val longValue = requireView().findViewById<TextViewLocalized>(ViewIds.longValue).getText().toString()
            val lat = latValue.toDoubleOrNull() ?: 0.0
            val long = longValue.toDoubleOrNull() ?: 0.0
            // Only the pair 0.0 and 0.0 is rejected; e.g. a latitude of 28.6 with an empty
            // longitude passes, and the longitude is sent as 0.0.
            if (lat == 0.0 && long == 0.0) {
                activity?.showToast(
                    CommonUtils.getLocalizedString(activity, R.string.latlong_is_mandatory)
                )
                return false
            }
        }
        return true
    }

    /**
     * Fills the form from the existing shop and switches the title and button to edit wording; it
     * returns at once when the channel has no shop. It runs twice, so every step must give the
     * same result when repeated.
     */
    private fun setValueEdit() {
        val shopChannel = channelData?.shop
            ?: return
        requireView().findViewById<EditTextLocalized>(ViewIds.shopName)
            .setText(shopChannel.shop_name)
        requireView().findViewById<EditTextLocalized>(ViewIds.addreshValueText)
            .setText(shopChannel.address)
        requireView().findViewById<EditTextLocalized>(ViewIds.pincodeValue)
            .setText(shopChannel.zip_code)
        requireView().findViewById<TextViewLocalized>(ViewIds.cityTextView)
            .setText(shopChannel.city)
        if (isReferralCodeUsed) {
            requireView().findViewById<LinearLayout>(ViewIds.ll_referral_code).visibility =
                View.GONE
        } else {
            requireView().findViewById<LinearLayout>(ViewIds.ll_referral_code).visibility =
                View.VISIBLE
        }
        // A stored coordinate of 0.0 leaves its field empty, which isValidate treats as missing
        // when location permission is granted.
        if (shopChannel.lat != 0.0) requireView().findViewById<TextViewLocalized>(ViewIds.latValue)
            .setText(shopChannel.lat.toString())
        if (shopChannel._long != 0.0) requireView().findViewById<TextViewLocalized>(ViewIds.longValue)
            .setText(shopChannel._long.toString())
        // Glide shows a placeholder until the existing image loads; a blank URL leaves the default
        // picture.
        if (!shopChannel.imageUrl.isBlank()) {
            Glide.with(requireActivity()).load(shopChannel.imageUrl)
                .apply(RequestOptions().placeholder(R.drawable.gray_rectangle_placeholder))
                .into(requireView().findViewById<CircleImageView>(ViewIds.iv_profile_pic))
        }
        if (channelCategoryList.isNotEmpty()) {
            // Categories are matched by id, not by object, and the first match found is the one
            // selected.
            val list = ArrayList<ChannelShopCategory>()

            for (category in channelCategoryList) {
                if (category.id == shopChannel.category.id) {
                    list.add(category)
                }
            }
            if (list.isNotEmpty()) {
                val position = channelCategoryList.indexOf(list[0])
                // Spinner position is list index plus one because of the prompt entry; e.g. a
                // category at index 2 is shown at position 3.
                if (position + 1 < categoryList.size) {
                    requireView().findViewById<Spinner>(ViewIds.categorySpinner)
                        .setSelection(position + 1)
                }
            }
        }
        requireView().findViewById<TextViewLocalized>(ViewIds.titleText)
            .setText(CommonUtils.getLocalizedString(activity, R.string.edit_business_title))
        requireView().findViewById<ButtonLocalized>(ViewIds.createChannel)
            .setText(CommonUtils.getLocalizedString(activity, R.string.edit_bussiness))
    }

    /**
     * Dismisses the dialog. If shopChanged is true, first sends either the dashboard refresh
     * broadcast or the shop create/edit broadcast.
     *
     * @param shopChanged true to send the broadcast before dismissing.
     */
    private fun dismissDialog(shopChanged: Boolean = false) {
        if (shopChanged) {
            val context = context
            if (context != null) {
                // The DashBoardActivity.noShop flag decides which local broadcast goes out; only
                // receivers registered in this process for that action receive it.
                if (DashBoardActivity.noShop) {
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(Intent("REFRESH_DASHBOARD_FRAGMENT"))
                } else {
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(Intent("CREATE_EDIT_SHOP_ACTION"))
                }
            }
        }
        dismiss()
    }

    /**
     * Called on an existing instance and returns a new one. The bundle is attached only when the
     * shop id is non-null, so data without a shop id opens the dialog in create mode.
     */
    fun newInstance(data: ChannelData?): CreateShopDialog {
        val dialog = CreateShopDialog()
        if (data?.getShop()?.shop_id != null) {
            val bundle = Bundle()
            bundle.putSerializable("channelData", data)
            dialog.setArguments(bundle)
        }
        return dialog
    }

    /**
     * Used by the city dialog's back button to close only that dialog.
     */
    private class DismissClickListener(private val dialog: Dialog) : View.OnClickListener {
        override fun onClick(view: View?) {
            dialog.dismiss()
        }
    }

    /**
     * These request codes serve both the permission requests and the activity results, so each
     * must be distinct for the two callbacks to tell the flows apart.
     */
    companion object {
        private const val CAMERA_REQUIEST_CODE = 101
        private const val GALLERY_REQUEST_CODE = 102
        private const val MAPS_REQUEST_CODE = 114
        private const val LOCATION_REQUEST_CODE = 214
    }
}
