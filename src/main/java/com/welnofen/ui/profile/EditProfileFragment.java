/*
 * Lets a user view and edit their profile. It first refreshes the profile from the server, fills
 * the form from UserPreferences, then loads occupations, and later sends everything in one update
 * request. A new picture goes through a permission check, a camera or gallery intent, an image
 * helper and a multipart upload. The upload's callback writes the returned URL into
 * profileImageUrl for the next submit. City search and occupation lists are fetched into fields
 * the dialogs read. The birth date lives in one shared Calendar that the year, month and day
 * pickers edit through the SelectionListener callbacks.
 */
package com.welnofen.ui.profile;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.guest.RegionAdapter;
import app.guest.SelectRowAdapter;
import app.callback.SimpleCallback;
import app.listener.SelectionListener;
import app.network.ApiService;
import app.network.HttpClientProvider;
import app.userdata.CommonUtils;
import app.userdata.ImageChooserHelper;
import app.userdata.UserPreferences;
import app.util.AppUtils2;
import app.util.DeepLinkParser;
import app.util.DialogHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dailyboard.base.custom_view.SimpleDividerItemDecoration;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.soundcloud.android.crop.Crop;
import com.welnofen.R;
import com.welnofen.base.AnalyticsBaseFragment;
import com.welnofen.base.PayBoardIndicApplication;
import com.welnofen.ui.dashboard.DashBoardActivity;
import com.elrevik.common.models.AuthenticationResponseModel;
import com.elrevik.common.models.CityModel;
import com.elrevik.common.models.DeepLinkModel;
import com.elrevik.common.models.Occupation;
import com.elrevik.common.models.UpdateUserRequestModel;
import com.elrevik.common.models.UserSetting;
import com.elrevik.common.utils.AppConstants;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileFragment extends AnalyticsBaseFragment implements SelectionListener {

    @BindView(R.id.iv_profile_pic)
    public ImageView ivProfilePic;
    @BindView(R.id.et_nick_name)
    public EditText editNickName;
    @BindView(R.id.et_first_name)
    public EditText editFirstName;
    @BindView(R.id.et_last_name)
    public EditText editLastName;
    @BindView(R.id.tv_gender)
    public TextView tvGender;
    @BindView(R.id.et_referral_code)
    public EditText editReferralCode;
    @BindView(R.id.et_pincode)
    public EditText editPincode;
    @BindView(R.id.tv_occupation)
    public TextView tvOccupation;
    @BindView(R.id.tv_city)
    public TextView tvCity;
    @BindView(R.id.tv_year)
    public TextView tvYear;
    @BindView(R.id.tv_month)
    public TextView tvMonth;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.rl_progress_bar)
    public RelativeLayout rlProgressBar;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.tv_dob)
    public TextView tvDob;

    /**
     * URL of the current picture, set from preferences in prefillProfile or from the upload
     * response; submitProfile sends it only when it is neither null nor empty.
     */
    public String profileImageUrl = null;
    public ListView cityListView;
    /**
     * Backing list of cityAdapter; loadCities clears and refills this same instance, so it must
     * not be reassigned or the adapter would keep showing the old list.
     */
    public List<CityModel> cities = new ArrayList<CityModel>();
    /**
     * Null until loadOccupations parses a response; a tap on the occupation field while it is null
     * triggers a fetch instead of opening the dialog.
     */
    public List<Occupation> occupations;

    public RegionAdapter cityAdapter;
    public Occupation selectedOccupation;
    /**
     * Must be non-null for validateForm to pass; it comes from stored preferences or from a tap in
     * the city dialog, and is sent unchanged in the update request.
     */
    public CityModel selectedCity;
    /**
     * Content URI created before the camera is launched; the camera writes the photo there, and
     * onActivityResult hands it on to the image helper.
     */
    public Uri photoUri = null;
    /**
     * Set from the IS_FOR_CITY_INPUT argument; after a successful save it makes the screen open
     * the dashboard activity before finishing.
     */
    public boolean isForCityInput;
    public String referCode;
    /**
     * Shared by the city dialog and the date pickers; the selection callbacks and the back button
     * dismiss whichever of them was opened last.
     */
    public Dialog dialog;
    /**
     * Single source of the birth date: initDates loads it, the pickers change one field at a time,
     * and submitProfile formats it. It keeps the creation moment when no stored date parses.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * Picker row labels: years from 1950 through the current year, the twelve month names in
     * Calendar.MONTH order, and the day numbers of the calendar's current month. They stay null
     * until initDates runs.
     */
    public ArrayList<String> years;
    public ArrayList<String> months;
    public ArrayList<String> days;
    /**
     * Value sent to the server, "male" or "female", kept apart from tvGender, whose text is the
     * localized label; it stays empty until a gender is known.
     */
    public String gender = "";
    /**
     * Stops submitProfile from starting a second request while one is in flight; both the response
     * and the failure callbacks clear it.
     */
    public boolean submitting = false;
    /**
     * Optional deep link taken from the arguments, opened after a successful save unless
     * isForCityInput applies first.
     */
    public DeepLinkModel deepLinkModel;
    @BindView(R.id.ll_referral_code)
    public LinearLayout ll_referral_code;
    @BindView(R.id.ll_nick_name)
    public RelativeLayout ll_nick_name;
    @BindView(R.id.divider_city)
    public View dividerCity;
    @BindView(R.id.tv_referral_condition)
    public TextView tvReferralCondition;

    /**
     * Offers to retry the whole initial load or to close the host activity; does nothing when the
     * fragment is already detached.
     */
    public final void showNoInternetDialog() {

        final Context context = getActivity();

        if (context != null) {
            DialogHelper.getInstance().showErrorDialog(context, new DialogHelper.ConfirmListener() {
                @Override
                public void onConfirm() {
                    initScreen();
                }

                @Override
                public void onCancel() {
                    ((Activity) context).finish();
                }
            }, false);
        }
    }

    /**
     * The day list is rebuilt first because a month or year change can alter its length; the month
     * label uses the 0-based MONTH value as an index, so MONTH 1 shows February.
     */
    public final void updateDateViews() {
        fillDays();
        tvYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));
        tvMonth.setText(months.get(calendar.get(Calendar.MONTH)));
        tvDate.setText(String.valueOf(calendar.get(Calendar.DATE)));
    }

    /**
     * Routes results by request code; results that are not OK, such as a cancelled camera or
     * picker, are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // photo taken with the camera
                case 101: {
                    // With EXTRA_OUTPUT set, the camera's returned intent may be null or lack a
                    // URI, so a fresh intent holding photoUri is passed on instead.
                    data = new Intent();
                    data.setData(photoUri);
                    ImageChooserHelper.handleImageResult(
                            this,
                            resultCode,
                            data,
                            true);
                    break;
                }

                // image picked from the gallery
                case 102:
                    // Gallery results already carry the chosen image's URI in data.
                    ImageChooserHelper.handleImageResult(
                            this,
                            resultCode,
                            data,
                            true);
                    break;

                // image returned by the picker helper, ready for upload
                case 6709:
                    // Crop.getOutput reads the output URI from the result, the helper turns it
                    // into a file path, and the upload starts at once.
                    uploadProfileImage(
                            ImageChooserHelper.getFilePath(getActivity(),
                                    Crop.getOutput(data)));
                    break;

                // contact picked as referrer
                case 128:
                    // An empty or missing number leaves the referral field as it was.
                    String num = DeepLinkParser.getContactNumber(getActivity(), data);
                    if (TextUtils.isEmpty(num)) {
                        return;
                    }
                    editReferralCode.setText(num);
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // camera permissions
            case 101: {
                // Permissions are queried again instead of reading grantResults, so the camera
                // opens only when camera and storage access are both held; a denial just does
                // nothing.
                if (AppUtils2.hasCameraPermission(getActivity()) && AppUtils2.hasStorageAndReadPermissions(getActivity())) {
                    openImageSource(AppConstants.IMAGE_FROM.CAMERA);
                }
                break;
            }
            // gallery permissions
            case 102: {
                if (AppUtils2.hasStorageAndReadPermissions(getActivity())) {
                    openImageSource(AppConstants.IMAGE_FROM.GALLERY);
                }
                break;
            }
        }
    }

    @OnClick({R.id.iv_profile_pic, R.id.btn_next, R.id.tv_gender, R.id.tv_date, R.id.tv_month, R.id.tv_year,
            R.id.tv_occupation, R.id.tv_city, R.id.iv_select_contact})
    public void onViewClicked(View view) {
        // Clicks are ignored once the fragment is detached, since every branch needs the activity.
        if (getActivity() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_profile_pic:
                showImageSourceSheet();
                break;
            case R.id.tv_gender:
                showGenderMenu(tvGender);
                break;
            case R.id.tv_date:
                showDatePicker(Calendar.DATE);
                break;
            case R.id.tv_month:
                showDatePicker(Calendar.MONTH);
                break;
            case R.id.tv_year:
                showDatePicker(Calendar.YEAR);
                break;
            case R.id.tv_city:
                showCityDialog();
                break;
            case R.id.tv_occupation:
                // With no list yet, loadOccupations(true) fetches it and then clicks this view
                // again, which lands here with the list ready.
                if (occupations != null) {

                    DialogHelper.getInstance().showOccupationDialog(getActivity(), occupations, new DialogHelper.OccupationListener() {
                        @Override
                        public void onOccupationSelected(Occupation occupation) {
                            selectedOccupation = occupation;
                            showSelectedOccupation();
                        }
                    });
                } else {
                    loadOccupations(true);
                }
                break;

            case R.id.iv_select_contact:
                // Picking a phone-type contact comes back to onActivityResult with code 128; a
                // device with no app to handle the pick shows a toast instead.
                try {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    startActivityForResult(intent, 128);
                    PayBoardIndicApplication.logAnalyticsEvent("pick_referer_contact");
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getActivity(), CommonUtils.getLocalizedString(getActivity(), R.string.no_app_to_handle_this), Toast.LENGTH_SHORT).show();
                    ex.printStackTrace();
                }
                break;
            case R.id.btn_next:
                // validateForm shows its own toast for the first failing field, so nothing more is
                // needed here when it fails.
                if (validateForm()) {
                    submitProfile();
                }
                break;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only photoUri is saved here; the rest of the form is loaded again by initScreen when the
        // view is created.
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A screen recreated while the camera app was open gets back the photo's URI.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }

        // init values
        Bundle bundle = getArguments();
        // Every argument is optional: IS_FOR_CITY_INPUT can only turn the flag on, and a missing
        // key leaves its field at the default.
        if (bundle != null) {
            if (bundle.containsKey("IS_FOR_CITY_INPUT")) {
                if (bundle.getBoolean("IS_FOR_CITY_INPUT")) {
                    isForCityInput = true;
                }
            }

            if (bundle.containsKey("DEEP_LINK_MODEL")) {
                deepLinkModel = (DeepLinkModel) bundle.getSerializable("DEEP_LINK_MODEL");
            }

            if (bundle.containsKey("REFER_CODE")) {
                referCode = bundle.getString("REFER_CODE");
            }
        }

        // One adapter per view over the shared cities list, reused each time the city dialog is
        // opened.
        cityAdapter = new RegionAdapter(getActivity(), cities);

        initScreen();
    }

    /**
     * Checks fields in screen order and stops at the first problem with one toast. The nick name
     * needs at least 4 non-space characters, so " ab " fails with the valid-nick-name message.
     * Gender and occupation are judged by their label text, the city by the selectedCity object,
     * and last name and referral code are not checked.
     */
    public final boolean validateForm() {
        String nickName = editNickName.getText().toString();
        String firstName = editFirstName.getText().toString();
        String lastName = editLastName.getText().toString();
        String gender = tvGender.getText().toString();
        String pincode = editPincode.getText().toString();
        String occupation = tvOccupation.getText().toString();

        if (nickName.trim().length() == 0) {
            Toast.makeText(getActivity(),
                    CommonUtils.getLocalizedString(getActivity(),
                            R.string.please_enter_nick_name),
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        if (nickName.trim().length() < 4) {
            Toast.makeText(getActivity(), CommonUtils.getLocalizedString(getActivity(),
                    R.string.please_enter_valid_nick_name), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (firstName.trim().length() == 0) {
            Toast.makeText(getActivity(),
                    CommonUtils.getLocalizedString(getActivity(),
                            R.string.please_enter_first_name),
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        if (gender.trim().length() == 0) {
            Toast.makeText(getActivity(),
                    CommonUtils.getLocalizedString(getActivity(),
                            R.string.please_select_gender),
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        // The emptiness test runs first, so a blank pincode never reaches isValidPincode.
        if (pincode.trim().length() == 0 || !AppUtils2.isValidPincode(pincode)) {
            Toast.makeText(getActivity(), CommonUtils.getLocalizedString(getActivity(),
                    R.string.please_enter_valid_pincode), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (selectedCity == null) {
            Toast.makeText(getActivity(),
                    CommonUtils.getLocalizedString(getActivity(),
                            R.string.please_select_city),
                    Toast.LENGTH_SHORT).show();
            return false;
        }

        if (occupation.trim().length() == 0) {
            Toast.makeText(getActivity(),
                    CommonUtils.getLocalizedString(getActivity(),
                            R.string.please_select_occupation),
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Filling the form and loading occupations wait for fetchUserProfile to succeed; without a
     * connection the retry dialog appears at once.
     */
    public final void initScreen() {
        if (AppUtils2.isNetworkConnected(getActivity())) {
            // The progress bar shown here is hidden by the response of the occupations request
            // that starts on success.
            rlProgressBar.setVisibility(View.VISIBLE);
            AppUtils2.fetchUserProfile(getActivity(), new SimpleCallback() {
                @Override
                public void onFailure() {
                    showNoInternetDialog();
                }

                @Override
                public void onSuccess() {
                    // The callback can arrive after the fragment is detached, in which case
                    // nothing is filled.
                    Context context = getActivity();
                    if (context != null) {
                        prefillProfile();
                        loadOccupations(false);
                    }
                }
            });
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Copies each non-null stored value into its field, leaves the other fields at their defaults,
     * and locks the fields that may not change once set.
     */
    public final void prefillProfile() {
        if (UserPreferences.getInstance().getProfilePicUrl(getActivity()) != null) {
            profileImageUrl = UserPreferences.getInstance().getProfilePicUrl(getActivity());
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.placeholder_img);
            Glide.with(getActivity()).load(UserPreferences.getInstance().getProfilePicUrl(getActivity()))
                    .apply(requestOptions).into(ivProfilePic);
        }

        if (UserPreferences.getInstance().getNickName(getActivity()) != null) {
            editNickName.setText(UserPreferences.getInstance().getNickName(getActivity()));
        }
        // A chosen, non-random nick name is read-only; only a generated one may be edited.
        if (!UserPreferences.getInstance().isRandomNickName(getActivity())) {
            editNickName.setEnabled(false);
        }

        // When a referrer is already stored the whole referral block is hidden; otherwise it is
        // shown and filled from the REFER_CODE argument if there is one.
        if (!TextUtils.isEmpty(UserPreferences.getInstance().getReferrerCode(getActivity()))) {
            ll_referral_code.setVisibility(View.GONE);
            editReferralCode.setVisibility(View.GONE);
            tvReferralCondition.setVisibility(View.GONE);
        } else {
            editReferralCode.setVisibility(View.VISIBLE);
            tvReferralCondition.setVisibility(View.VISIBLE);
            ll_referral_code.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(referCode)) {
                editReferralCode.setText(referCode);
            }
        }

        if (UserPreferences.getInstance().getFirstName(getActivity()) != null) {
            editFirstName.setText(UserPreferences.getInstance().getFirstName(getActivity()));
        }
        if (UserPreferences.getInstance().getLastName(getActivity()) != null) {
            editLastName.setText(UserPreferences.getInstance().getLastName(getActivity()));
        }

        // Any stored value other than "male", compared without case, is treated as "female"; once
        // known, the gender can no longer be changed here.
        if (UserPreferences.getInstance().getGender(PayBoardIndicApplication.getInstance()) != null) {
            if (UserPreferences.getInstance().getGender(PayBoardIndicApplication.getInstance()).equalsIgnoreCase("male")) {
                gender = "male";
                tvGender.setText(CommonUtils.getLocalizedString(getActivity(), R.string.male));
            } else {
                gender = "female";
                tvGender.setText(CommonUtils.getLocalizedString(getActivity(), R.string.female));
            }
            tvGender.setEnabled(false);
        }

        if (UserPreferences.getInstance().getPincode(getActivity()) != null) {
            editPincode.setText(UserPreferences.getInstance().getPincode(getActivity()));
        }

        // Restoring selectedCity lets validateForm pass even if the user never opens the city
        // dialog.
        if (UserPreferences.getInstance().getCity(PayBoardIndicApplication.getInstance()) != null) {
            selectedCity = UserPreferences.getInstance().getCity(PayBoardIndicApplication.getInstance());
            tvCity.setText(selectedCity.getName());
        }

        // A null or unparsable date of birth leaves the calendar at its current value.
        initDates(UserPreferences.getInstance().getDob(getActivity()));
    }

    /**
     * Fetches the occupation list; openDialog is true only when the user tapped the field before
     * the list existed.
     */
    public final void loadOccupations(final boolean openDialog) {
        if (AppUtils2.isNetworkConnected(getActivity())) {
            AppUtils2.hideKeyboardSafely(getActivity());
            rlProgressBar.setVisibility(View.VISIBLE);
            Call<ResponseBody> occupationRequest = HttpClientProvider.createDefaultRetrofit(getActivity())
                    .create(ApiService.class).getOccupations();
            occupationRequest.enqueue(
                    new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // Results that arrive for a detached fragment are dropped.
                            if (getActivity() != null) {
                                rlProgressBar.setVisibility(View.GONE);

                                if (response != null && response.body() != null) {
                                    try {
                                        // handling response in case of 200 status

                                        JSONObject jsonObject = new JSONObject(response.body().string());

                                        if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                                            JSONArray array = jsonObject.getJSONArray("data");
                                            // Gson maps the data array straight to Occupation
                                            // objects; a missing or null data key leaves
                                            // occupations unchanged and opens no dialog.
                                            occupations = new ArrayList<Occupation>(Arrays
                                                    .asList(new GsonBuilder()
                                                            .create()
                                                            .fromJson(array.toString(),
                                                                    Occupation[].class)));

                                            // Preselects the stored occupation by a
                                            // case-insensitive name match; if several match the
                                            // last one wins, and no match leaves the label empty.
                                            String occupation = UserPreferences.getInstance().getOccupation(getActivity());
                                            if (occupation != null) {
                                                for (Occupation occupation1 : occupations
                                                ) {
                                                    if (occupation.equalsIgnoreCase(occupation1.getName())) {
                                                        selectedOccupation = occupation1;
                                                        showSelectedOccupation();
                                                    }
                                                }
                                            }

                                            if (openDialog) {
                                                // Re-enters onViewClicked, which now finds
                                                // occupations set and opens the selection dialog.
                                                tvOccupation.performClick();
                                            }
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }


                                } else if (response.errorBody() != null) {
                                    // An unsuccessful HTTP status gives no body but an error body,
                                    // which the shared handler turns into a message.
                                    AppUtils2.handleApiError(getActivity(), response);
                                } else {
                                    AppUtils2.showNoResponseToast(getActivity());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            rlProgressBar.setVisibility(View.GONE);
                            AppUtils2.showGenericError(getActivity(), t);
                        }
                    }
            );
        } else {
            DialogHelper.getInstance().showNoInternetDialog(getActivity());
        }
    }

    public final void trackScreen() {
        // Called after a successful save in submitProfile.
        PayBoardIndicApplication.getInstance().logAnalyticsEvent("edit_profile");
    }

    /**
     * Builds a full-screen searchable city list each time it is opened; each edit of the search
     * text starts a new search, and an empty search fills the list before any typing.
     */
    public final void showCityDialog() {
        dialog = new Dialog(getActivity(), R.style.FullScreenDialogSlideAnim);
        // Coloring the status bar needs API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(getResources().getColor(R.color.toolbar_color));

        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_search_city);

        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        RelativeLayout backBtn = (RelativeLayout) dialog.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        EditText editCity = (EditText) dialog.findViewById(R.id.et_city);
        editCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text is sent after every change to the field.
                loadCities(s.toString().trim());
            }
        });

        cityListView = (ListView) dialog.findViewById(R.id.listView);
        cityListView.setAdapter(cityAdapter);

        loadCities("");

        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // The size check guards against a tap on a row that a newer search has just
                // removed.
                if (cities.size() > pos) {
                    selectedCity = cities.get(pos);
                    tvCity.setText(selectedCity.getName());
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    public final void showSelectedOccupation() {
        // Expects selectedOccupation to be set; both callers assign it first.
        tvOccupation.setText(selectedOccupation.getName());
    }

    /**
     * Replaces the contents of cities with the search results; a missing or null data key keeps
     * the previous list on screen.
     */
    public final void loadCities(String search) {
        if (AppUtils2.isNetworkConnected(getActivity())) {
            AppUtils2.hideKeyboardSafely(getActivity());
            rlProgressBar.setVisibility(View.VISIBLE);
            Call<ResponseBody> request = HttpClientProvider.createDefaultRetrofit(getActivity())
                    .create(ApiService.class).searchCity(search);
            request.enqueue(
                    new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (getActivity() != null) {
                                rlProgressBar.setVisibility(View.GONE);

                                if (response != null && response.body() != null) {
                                    try {
                                        // handling response in case of 200 status
                                        JSONObject jsonObject = new JSONObject(response.body().string());

                                        if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                                            JSONArray array = jsonObject.getJSONArray("data");
                                            // Cleared in place rather than replaced, so
                                            // cityAdapter, which holds this list, shows the new
                                            // rows after notifyDataSetChanged.
                                            cities.clear();
                                            for (int i = 0; i < array.length(); i++) {
                                                JSONObject cityObject = array.getJSONObject(i);
                                                CityModel cityModel = new CityModel();
                                                // Only name and id are read from each item; a
                                                // missing key throws JSONException.
                                                cityModel.setName(cityObject.getString("name"));
                                                cityModel.setId(cityObject.getLong("id"));

                                                cities.add(cityModel);
                                            }
                                            cityAdapter.notifyDataSetChanged();
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                } else if (response.errorBody() != null) {
                                    // handling error status
                                    AppUtils2.handleApiError(getActivity(), response);
                                } else {
                                    AppUtils2.showNoResponseToast(getActivity());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            rlProgressBar.setVisibility(View.GONE);
                            AppUtils2.showGenericError(getActivity(), t);
                        }
                    }
            );
        } else {
            DialogHelper.getInstance().showNoInternetDialog(getActivity());
        }
    }


    /**
     * Parses the stored date with the same DATE_FORMAT that submitProfile uses to format it,
     * builds the year and month lists, then fills the day list and the labels.
     */
    public final void initDates(String dobString) {
        if (dobString != null) {
            try {
                calendar.setTime(AppConstants.DATE_FORMAT.parse(dobString));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        years = new ArrayList<>();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Years run from 1950 to the current year inclusive; a birth year before 1950 still shows
        // in the label but has no row in the picker.
        for (int i = 1950; i <= year; i++) {
            years.add(String.valueOf(i));
        }

        months = new ArrayList<>();
        // Month names are in Calendar.MONTH order, so index 0 is January and the MONTH value
        // indexes this list directly.
        months = new ArrayList(Arrays.asList(new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"}));

        fillDays();

        tvYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));
        tvMonth.setText(months.get(calendar.get(Calendar.MONTH)));
        tvDate.setText(String.valueOf(calendar.get(Calendar.DATE)));
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_edit_profile;
    }

    /**
     * Launches the camera or the gallery picker; the permission checks must already have passed.
     */
    public final void openImageSource(AppConstants.IMAGE_FROM imageFrom) {
        switch (imageFrom) {
            case CAMERA: {
                AppUtils2.hideKeyboard(getActivity());
                // Inserting a MediaStore row first gives a content URI that the camera app writes
                // the photo into; the row's title joins a yyyyMMdd_HHmmss timestamp with the
                // lowercased app name.
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE,
                        new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_" +
                                getResources().getString(R.string.app_name).toLowerCase());
                values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");

                photoUri = getActivity().getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);


                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

                startActivityForResult(cameraIntent, 101);
                break;
            }
            case GALLERY: {
                // ACTION_GET_CONTENT with an image type, wrapped in a chooser, returns the picked
                // image's URI to onActivityResult with code 102.
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(
                        intent, "Select Picture"),
                        102);
                break;
            }
        }
    }

    /**
     * Called by the day picker's adapter; the day list holds only valid days of the current month,
     * so setting the day directly cannot roll over.
     */
    @Override
    public void onDaySelected(int day) {
        calendar.set(Calendar.DATE, day);
        dialog.dismiss();
        updateDateViews();
    }

    /**
     * Opens a full-screen list for one calendar field, DATE, MONTH or YEAR, with the current value
     * passed to the adapter and scrolled into view. If that field's list is not built yet, it
     * shows an error toast and no dialog.
     */
    public final void showDatePicker(int field) {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_dob);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        switch (field) {
            case Calendar.DATE:
                if (days != null) {
                    SelectRowAdapter adapter = new SelectRowAdapter(
                            getActivity(),
                            days,
                            calendar.get(Calendar.DATE),
                            Calendar.DATE,
                            this);
                    recyclerView.setAdapter(adapter);
                    for (int i = 0; i < days.size(); i++) {
                        // Rows are strings, so the current day is found by its text; day 9 matches
                        // row "9" at index 8.
                        if (days.get(i).equalsIgnoreCase(String.valueOf(calendar.get(Calendar.DATE)))) {
                            recyclerView.scrollToPosition(i);
                            break;
                        }
                    }
                } else {
                    showErrorToast();
                    return;
                }
                break;
            case Calendar.MONTH:
                if (months != null) {
                    SelectRowAdapter adapter = new SelectRowAdapter(
                            getActivity(),
                            months,
                            calendar.get(Calendar.MONTH),
                            Calendar.MONTH,
                            this);
                    recyclerView.setAdapter(adapter);
                    // Month rows are in MONTH order, so the MONTH value is the row index and no
                    // search is needed.
                    recyclerView.scrollToPosition(calendar.get(Calendar.MONTH));
                } else {
                    showErrorToast();
                    return;
                }
                break;
            case Calendar.YEAR:
                if (years != null) {
                    SelectRowAdapter adapter = new SelectRowAdapter(
                            getActivity(),
                            years,
                            calendar.get(Calendar.YEAR),
                            Calendar.YEAR,
                            this);
                    recyclerView.setAdapter(adapter);
                    // With years starting at 1950, year 1990 is found at index 40; a year outside
                    // the list leaves the scroll at the top.
                    for (int i = 0; i < years.size(); i++) {
                        if (years.get(i).equalsIgnoreCase(String.valueOf(calendar.get(Calendar.YEAR)))) {
                            recyclerView.scrollToPosition(i);
                            break;
                        }
                    }
                } else {
                    showErrorToast();
                    return;
                }
                break;
        }

        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getResources().getDrawable(R.drawable.divider_light_gray)));
        dialog.show();
    }

    public final void setGenderText(String gender) {
        tvGender.setText(gender);
    }

    @Override
    public void onMonthSelected(int month) {
        // Goes through setKeepingDay so a day past the new month's end is capped instead of
        // rolling into the next month.
        setKeepingDay(Calendar.MONTH, month);
        dialog.dismiss();
        updateDateViews();
    }

    @Override
    public void onYearSelected(int year) {
        // Same capping as for the month, so 29 February moved to a non-leap year becomes 28
        // February.
        setKeepingDay(Calendar.YEAR, year);
        dialog.dismiss();
        updateDateViews();
    }

    /**
     * The day count comes from the calendar's current month; updateDateViews rebuilds it when the
     * month or year changes.
     */
    private void fillDays() {
        days = new ArrayList<>();
        // getActualMaximum uses the calendar's current month and year, giving 29 for February of a
        // leap year.
        final int daysCount = calendar.getActualMaximum(Calendar.DATE);
        for (int i = 1; i <= daysCount; i++) {
            days.add(String.valueOf(i));
        }
    }

    /**
     * Changes one field while keeping the day in range. The day is parked at 1 so the lenient
     * Calendar cannot overflow, the field is set, then the old day is restored, capped at the new
     * month's length. For example, 31 January with the month set to 1 becomes 1 February, then day
     * min(31, 28) = 28 in a non-leap year, giving 28 February instead of 3 March.
     */
    private void setKeepingDay(int field, int value) {
        int day = calendar.get(Calendar.DATE);
        calendar.set(Calendar.DATE, 1);
        calendar.set(field, value);
        calendar.set(Calendar.DATE, Math.min(day, calendar.getActualMaximum(Calendar.DATE)));
    }

    /**
     * Sends the chosen file as a multipart upload; ImageUploadCallback handles the result by
     * updating profileImageUrl and the preview, or offering a retry on failure.
     */
    public final void uploadProfileImage(String filePath) {
        if (AppUtils2.isNetworkConnected(getActivity())) {
            rlProgressBar.setVisibility(View.VISIBLE);
            // The part goes under the media_file field and is named with the current millisecond
            // clock value plus a .jpg suffix, whatever the source file is called.
            File file = new File(filePath);

            // request body holding the image file
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), file);

            // the multipart part also carries the file name
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("media_file", String.valueOf(new Date().getTime()) + ".jpg", requestFile);


            Call<ResponseBody> request = HttpClientProvider.createDefaultRetrofit(getActivity())
                    .create(ApiService.class).uploadMedia(body);
            // The callback keeps this fragment and the path so that a retry can upload the same
            // file again.
            request.enqueue(new ImageUploadCallback(this, filePath));
        } else {
            DialogHelper.getInstance().showNoInternetDialog(getActivity());
        }
    }

    /**
     * Builds one update request from the form and the shared state, sends it, and on success
     * stores the server's copy of the profile before leaving the screen. Call it only after
     * validateForm, since it sends selectedCity and selectedOccupation as they are.
     */
    public final void submitProfile() {
        // A second tap while a request is in flight is ignored.
        if (submitting) {
            return;
        }
        if (AppUtils2.isNetworkConnected(getActivity())) {
            String nickName = editNickName.getText().toString();
            String firstName = editFirstName.getText().toString();
            String lastName = editLastName.getText().toString();
            String referralCode = editReferralCode.getText().toString();
            // The birth date is formatted from the shared calendar with the same DATE_FORMAT that
            // initDates parses with.
            String dob = AppConstants.DATE_FORMAT.format(new Date(calendar.getTimeInMillis()));
            String pincode = editPincode.getText().toString();

            UpdateUserRequestModel request = new UpdateUserRequestModel();
            // Nick name and image URL are left out of the request when empty; the other fields,
            // including an empty referral code, are always set.
            if (!nickName.isEmpty())
                request.setNickName(nickName);
            if (profileImageUrl != null && !profileImageUrl.isEmpty())
                request.setProfileImageUrl(profileImageUrl);
            request.setFirstName(firstName);
            request.setLastName(lastName);
            request.setDateOfBirth(dob);
            request.setGender(gender);
            request.setOccupation(selectedOccupation);
            request.setCity(selectedCity);
            request.setReferrerCode(referralCode);

            // The pincode travels inside a nested UserSetting rather than on the request itself.
            UserSetting settings = new UserSetting();
            settings.setPincode(pincode);

            request.setUserSetting(settings);

            AppUtils2.hideKeyboardSafely(getActivity());
            rlProgressBar.setVisibility(View.VISIBLE);
            Call<ResponseBody> occupationRequest = HttpClientProvider.createDefaultRetrofit(getActivity())
                    .create(ApiService.class).updateUser(request);
            // Set just before enqueueing; both callbacks clear it whether or not the fragment is
            // still attached.
            submitting = true;

            occupationRequest.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    submitting = false;
                    if (getActivity() != null) {
                        rlProgressBar.setVisibility(View.GONE);

                        if (response != null && response.body() != null) {
                            try {
                                // handling response in case of 200 status

                                AuthenticationResponseModel authenticationResponseModel = new Gson().fromJson(response.body().string(), AuthenticationResponseModel.class);
                                // Success is judged by the status inside the JSON body; any other
                                // value only hides the progress bar and leaves the form open.
                                if (authenticationResponseModel.getHttpStatus() == 200l) {

                                    // Uses the referral code captured when the request was built,
                                    // not the field's current text.
                                    if (!TextUtils.isEmpty(referralCode)) {
                                        AppUtils2.joinReferralGroup(referralCode);
                                    }

                                    // Phone and country code are always written; each later field
                                    // is written to UserPreferences only when non-null, so a
                                    // missing field keeps its old stored value.
                                    UserPreferences.getInstance().setMobileNumber(
                                            PayBoardIndicApplication.getInstance(),
                                            authenticationResponseModel.getData().getPhone());

                                    UserPreferences.getInstance().setCountryCode(PayBoardIndicApplication.getInstance(),
                                            authenticationResponseModel.getData().getCountryCode());
                                    // Save values
                                    if (authenticationResponseModel.getData().getNickName() != null) {
                                        UserPreferences.getInstance().setNickName(PayBoardIndicApplication.getInstance(), authenticationResponseModel.getData().getNickName());
                                    }

                                    if (authenticationResponseModel.getData().getRandomNickname() != null) {
                                        UserPreferences.getInstance().setRandomNickName(PayBoardIndicApplication.getInstance(), authenticationResponseModel.getData().getRandomNickname());
                                    }

                                    if (authenticationResponseModel.getData().getProfileImageUrl() != null) {
                                        UserPreferences.getInstance().setProfilePicUrl(PayBoardIndicApplication.getInstance(), authenticationResponseModel.getData().getProfileImageUrl());
                                    }

                                    if (authenticationResponseModel.getData().getFirstName() != null) {
                                        UserPreferences.getInstance().setFirstName(PayBoardIndicApplication.getInstance(), authenticationResponseModel.getData().getFirstName());
                                    }

                                    if (authenticationResponseModel.getData().getLastName() != null) {
                                        UserPreferences.getInstance().setLastName(PayBoardIndicApplication.getInstance(), authenticationResponseModel.getData().getLastName());
                                    }

                                    if (authenticationResponseModel.getData().getGender() != null) {
                                        UserPreferences.getInstance().setGender(PayBoardIndicApplication.getInstance(),authenticationResponseModel.getData().getGender());
                                    }

                                    if (authenticationResponseModel.getData().getOccupation() != null) {
                                        UserPreferences.getInstance().setOccupation(PayBoardIndicApplication.getInstance(), authenticationResponseModel.getData().getOccupation().getName());
                                    }

                                    if (authenticationResponseModel.getData().getCity() != null) {
                                        UserPreferences.getInstance().setCity(PayBoardIndicApplication.getInstance(), authenticationResponseModel.getData().getCity());
                                    }

                                    if (authenticationResponseModel.getData().getDateOfBirth() != null) {
                                        UserPreferences.getInstance().setDob(PayBoardIndicApplication.getInstance(),authenticationResponseModel.getData().getDateOfBirth());
                                    }

                                    if (authenticationResponseModel.getData().getUserSetting() != null) {
                                        UserSetting userSetting = authenticationResponseModel.getData().getUserSetting();

                                        // The pincode is stored whenever a settings object comes
                                        // back, even if its pincode is null; the language only
                                        // when present.
                                        UserPreferences.getInstance().setPincode(PayBoardIndicApplication.getInstance(), userSetting.getPincode());

                                        if (userSetting.getLanguage() != null) {
                                            UserPreferences.getInstance().setLanguage(PayBoardIndicApplication.getInstance(), userSetting.getLanguage());
                                        }
                                    }

                                    trackScreen();

                                    // City-input flows go on to the dashboard and others follow
                                    // any pending deep link; either way a groups_refresh broadcast
                                    // goes out and the host activity finishes.
                                    if (isForCityInput) {
                                        Intent intent = new Intent(getActivity(), DashBoardActivity.class);
                                        startActivity(intent);
                                    } else if (deepLinkModel != null) {
                                        AppUtils2.openDeepLink(deepLinkModel, getActivity(), false, null);
                                    }
                                    getActivity().sendBroadcast(new Intent("groups_refresh"));
                                    getActivity().finish();
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                                // If the body cannot be read, the exception message is shown, or a
                                // generic text when it has none.
                                if(!TextUtils.isEmpty(e.getMessage())){
                                    Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_SHORT).show();
                                }
                                else
                                {
                                    Toast.makeText(getActivity(),CommonUtils.getLocalizedString(getActivity(),R.string.something_went_wrong),Toast.LENGTH_SHORT).show();
                                }
                            }

                        } else if (response.errorBody() != null) {
                            // handling error status
                            AppUtils2.handleApiError(getActivity(), response);
                        } else {
                            AppUtils2.showNoResponseToast(getActivity());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Cleared before the attach check, so a later submit is possible even if this
                    // one failed while detached.
                    submitting = false;
                    if (getActivity() != null) {
                        rlProgressBar.setVisibility(View.GONE);
                        AppUtils2.showGenericError(getActivity(), t);
                    }
                }
            });
        } else {
            DialogHelper.getInstance().showNoInternetDialog(getActivity());
        }
    }

    /**
     * Bottom sheet with camera and gallery choices; each choice runs the permission check and
     * closes the sheet.
     */
    public final void showImageSourceSheet() {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            BottomSheetDialog sheet = new BottomSheetDialog(activity);
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            View rootView = layoutInflater.inflate(R.layout.layout_image_from, null);

            LinearLayout ll_cameara = rootView.findViewById(R.id.ll_camera);
            LinearLayout ll_gallery = rootView.findViewById(R.id.ll_gallery);

            ll_cameara.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkImagePermissions(AppConstants.IMAGE_FROM.CAMERA);
                    sheet.dismiss();
                }
            });

            ll_gallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkImagePermissions(AppConstants.IMAGE_FROM.GALLERY);
                    sheet.dismiss();
                }
            });

            sheet.setContentView(rootView);
            sheet.show();
        }
    }

    /**
     * The popup shows localized titles; the tapped item sets the gender field to "male" or
     * "female" and the label to that title, and any item other than male counts as female.
     */
    public final void showGenderMenu(TextView sourceTextView) {
        if (getActivity() == null) {
            return;
        }

        PopupMenu popupMenu = new PopupMenu(getActivity(), sourceTextView);

        popupMenu.getMenuInflater().inflate(R.menu.menu_gender, popupMenu.getMenu());
        popupMenu.getMenu().findItem(R.id.male).setTitle(CommonUtils.getLocalizedString(getActivity(), R.string.male));
        popupMenu.getMenu().findItem(R.id.female).setTitle(CommonUtils.getLocalizedString(getActivity(), R.string.female));


        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.male) {
                    gender = "male";
                } else {
                    gender = "female";
                }

                setGenderText(menuItem.getTitle().toString());

                return true;
            }
        });

        popupMenu.show();
    }

    public final void showErrorToast() {
        // Uses the application instance as the context, so the toast does not depend on the
        // fragment being attached.
        Toast.makeText(PayBoardIndicApplication.getInstance(), CommonUtils.getLocalizedString(PayBoardIndicApplication.getInstance(),
                R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
    }

    /**
     * Collects the permissions still missing: both storage permissions for either source, plus
     * CAMERA for the camera. The camera check is skipped when the activity is null.
     */
    public final void checkImagePermissions(AppConstants.IMAGE_FROM from) {

        FragmentActivity activity = getActivity();
        ArrayList<String> neededPermissions = new ArrayList();
        if (!AppUtils2.hasStorageAndReadPermissions(activity)) {
            neededPermissions.add(Manifest.permission
                    .WRITE_EXTERNAL_STORAGE);
            neededPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (activity != null) {
            switch (from) {
                case CAMERA:
                    if (!AppUtils2.hasCameraPermission(activity)) {
                        neededPermissions.add(Manifest.permission
                                .CAMERA);
                    }
                    break;
                default:
            }
        }

        requestImagePermissions(activity, from, neededPermissions);
    }

    /**
     * An empty list means nothing is missing and the source opens at once; otherwise the request
     * uses code 101 for the camera or 102 for the gallery, and onRequestPermissionsResult resumes
     * from there.
     */
    public final void requestImagePermissions(Context context, AppConstants.IMAGE_FROM from, ArrayList<String> permisionsArray) {
        switch (from) {
            case CAMERA:
                if (permisionsArray.size() != 0) {
                    requestPermissions(permisionsArray.toArray(new String[permisionsArray.size()]),
                            101);
                } else {
                    openImageSource(AppConstants.IMAGE_FROM.CAMERA);
                }
                break;
            case GALLERY:
                if (permisionsArray.size() != 0) {
                    requestPermissions(permisionsArray.toArray(new String[permisionsArray.size()]),
                            102);
                } else {
                    openImageSource(AppConstants.IMAGE_FROM.GALLERY);
                }
                break;
        }
    }
}
