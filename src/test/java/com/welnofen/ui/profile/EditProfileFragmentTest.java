/*
 * Robolectric tests of the profile edit screen against a local stub backend, opened the way the
 * app opens its profile mini app, id 205. signIn stores a session and grants camera and storage
 * permissions; open builds a dashboard, fetches the mini app, lets AppUtils2.openMiniApp start its
 * screen, replays that intent into a GenericActivityForFragment and waits until the occupations
 * have loaded. Helpers tap views, pick entries in the screen's dialogs and gender popup and write
 * photo files, while waitUntil lets main-looper and background work finish. The tests check the
 * validation messages, the saved and reloaded profile, photo cropping after recreation, the
 * permission flow, an upload retry and the city-input path.
 */
package com.welnofen.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.userdata.UserPreferences;

import com.google.gson.JsonObject;
import com.welnofen.R;
import com.welnofen.base.GenericActivityForFragment;
import com.welnofen.ui.dashboard.DashBoardActivity;
import com.elrevik.common.models.MiniAppModel;
import app.network.ApiService;
import app.network.HttpClientProvider;
import app.util.AppUtils2;
import com.welnofen.ui.dashboard.DashBoardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stub.backend.StubBackend;
import stub.backend.StubCrypto;

@RunWith(RobolectricTestRunner.class)
public class EditProfileFragmentTest {

    /**
     * Fixed bytes written as every photo file in this class; the retry test compares the uploaded
     * media with them byte for byte.
     */
    private static final byte[] PHOTO = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
    private final Context context = RuntimeEnvironment.getApplication();
    private StubBackend backend;
    /**
     * Set by each call to open, so after a second open it refers only to the newest screen.
     */
    private ActivityController<GenericActivityForFragment> screen;

    @Before
    public void signIn() {
        backend = StubBackend.start(0);
        System.setProperty("backend.url", backend.baseUrl());
        storeSession();
        // Granted up front so the photo flows go straight to the pickers; the permission test
        // denies the storage pair again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("backend.url");
    }

    /**
     * Kept separate so the profile test can sign in again after wiping the stored preferences.
     */
    private void storeSession() {
        JsonObject user = backend.createSignedInUser(StubBackend.DEMO_PHONE);
        UserPreferences.getInstance().setAesKeysModelJson(context, StubCrypto.keysJson());
        UserPreferences.getInstance().setAuthTokenEncrypted(context, user.get("authToken").getAsString());
        UserPreferences.getInstance().setJwtToken(context, user.get("jwtToken").getAsString());
    }

    /** Opens the screen as the app does (the catalogue's profile mini app) and waits until the profile and the occupations are in. */
    private EditProfileFragment open(Intent extras) throws Exception {
        // A dashboard is built because the profile screen is reached from it, as in the app.
        DashBoardActivity home = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        MiniAppModel profileApp = HttpClientProvider.createDefaultRetrofit(home).create(ApiService.class)
                .getMiniAppDetails(205L).execute().body();
        AppUtils2.openMiniApp(home, profileApp, false);
        // The intent started by openMiniApp is taken from the shadow and given the test's extras,
        // such as IS_FOR_CITY_INPUT, before the screen is built from it.
        Intent intent = shadowOf(home).getNextStartedActivity().putExtras(extras);
        screen = Robolectric.buildActivity(GenericActivityForFragment.class, intent).setup();
        GenericActivityForFragment activity = screen.get();
        EditProfileFragment fragment = (EditProfileFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // A non-null occupations list is taken as the sign that the screen has loaded.
        waitUntil(() -> fragment.occupations != null);
        return fragment;
    }

    /**
     * Up to 1000 rounds, each advancing the main looper by 50 ms and sleeping 10 ms so background
     * calls can answer, which is at least 10 s of real time before it gives up. A final idle runs
     * what the last round posted, then the assertion fails the test if the condition still does
     * not hold; an interrupt becomes an AssertionError because the method declares no checked
     * exceptions.
     */
    private static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** ButterKnife drops a click until the main looper has run once since the last one. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of the given value in the open birth-date list. */
    private static void pickRow(String value) {
        // A new holder is created and bound for each position instead of reading laid-out
        // children, so a row outside the visible part of the list is found too; each itemView is
        // read as a TextView and the first whose text equals value is clicked.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            if (value.equals(((android.widget.TextView) row.itemView).getText().toString())) {
                row.itemView.performClick();
                return;
            }
        }
        // Reached when no row matched, for example a year the list does not contain.
        throw new AssertionError("no row " + value);
    }

    private static void pickListItem(Dialog dialog, int position) {
        ListView list = dialog.findViewById(R.id.listView);
        // The row view is built by the adapter itself, and the position doubles as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Picks "Female" in the gender menu. */
    private static void pickGender(EditProfileFragment fragment) {
        tap(fragment.tvGender);
        // The gender menu is a popup window whose content is a ListView; row 1 is clicked as
        // "Female".
        ListView genders = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        genders.performItemClick(genders.getAdapter().getView(1, null, genders), 1, 1);
    }

    private File writePhoto(String name) throws Exception {
        // Files go in the app cache directory, and the same name overwrites the earlier file.
        File file = new File(context.getCacheDir(), name);
        Files.write(file.toPath(), PHOTO);
        return file;
    }

    /** Picks a photo from the gallery, crops it and waits for the upload's URL. */
    private void setPhoto(EditProfileFragment fragment) throws Exception {
        tap(fragment.ivProfilePic);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_gallery).performClick();
        ShadowActivity activity = shadowOf(fragment.getActivity());
        // The first activity started for a result is the gallery picker; answering it with a file
        // Uri is expected to start the crop step next.
        activity.receiveResult(activity.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(writePhoto("picked.png"))));
        Intent crop = activity.getNextStartedActivityForResult().intent;
        // No crop app runs, so the test writes the bytes to the crop's EXTRA_OUTPUT itself and
        // returns that Uri as the result.
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(cropped.getPath()).toPath(), PHOTO);
        activity.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
        // The upload counts as done once profileImageUrl points under the stub's media/ path.
        waitUntil(() -> fragment.profileImageUrl != null && fragment.profileImageUrl.startsWith(backend.baseUrl() + "media/"));
    }

    /**
     * The camera is chosen and the activity recreated while it is open; the result delivered to
     * the new activity must still lead to cropping the Uri given to the camera.
     */
    @Test
    public void aPhotoTakenWhileTheScreenWasRecreatedIsCropped() throws Exception {
        EditProfileFragment fragment = open(new Intent());
        tap(fragment.ivProfilePic);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_camera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(fragment.getActivity()).getNextStartedActivityForResult();
        Uri photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        // The screen is recreated while the camera app is open; then the photo comes back.
        screen.recreate();
        // The result carries no data intent, since the camera writes to EXTRA_OUTPUT, so the
        // recreated screen has to produce the crop from the Uri alone.
        shadowOf(screen.get()).callOnActivityResult(capture.requestCode, Activity.RESULT_OK, null);
        assertEquals(photo, shadowOf(screen.get()).getNextStartedActivityForResult().intent.getData());
    }

    /**
     * Fills every field, saves, checks what the stub stored, then reopens with an empty device
     * store and expects the same values from the backend.
     */
    @Test
    public void profileIsFilledSavedAndShownAgain() throws Exception {
        EditProfileFragment fragment = open(new Intent());
        assertEquals("Demo", fragment.editFirstName.getText().toString());

        fragment.editFirstName.setText("Asha");
        fragment.editLastName.setText("Verma");
        pickGender(fragment);
        fragment.editPincode.setText("302001");
        tap(fragment.tvOccupation);
        // Occupation row 1 is the one expected to be stored as Shopkeeper below.
        pickListItem(ShadowDialog.getLatestDialog(), 1);
        tap(fragment.tvCity);
        Dialog cityDialog = ShadowDialog.getLatestDialog();
        ((EditText) cityDialog.findViewById(R.id.et_city)).setText("jaip");
        // Typing a partial name searches for cities; the wait is for exactly one match, which is
        // then picked.
        waitUntil(() -> fragment.cities.size() == 1);
        pickListItem(cityDialog, 0);
        // Year, then month, then day are picked; the stub is expected to hold 15-03-1990 from
        // these three rows.
        tap(fragment.tvYear);
        pickRow("1990");
        tap(fragment.tvMonth);
        pickRow("March");
        tap(fragment.tvDate);
        pickRow("15");
        setPhoto(fragment);
        String photoUrl = fragment.profileImageUrl;

        tap(fragment.btnNext);
        Activity screen = fragment.getActivity();
        // Saving counts as finished once the hosting activity is finishing.
        waitUntil(screen::isFinishing);

        JsonObject saved = backend.profileOf(StubBackend.DEMO_PHONE);
        assertEquals("Asha", saved.get("firstName").getAsString());
        assertEquals("Verma", saved.get("lastName").getAsString());
        assertEquals("female", saved.get("gender").getAsString());
        assertEquals("Shopkeeper", saved.getAsJsonObject("occupation").get("name").getAsString());
        assertEquals("Jaipur", saved.getAsJsonObject("city").get("name").getAsString());
        // The date is stored as day-month-year with two-digit day and month, and the gender is
        // stored in lower case.
        assertEquals("15-03-1990", saved.get("dateOfBirth").getAsString());
        assertEquals("302001", saved.getAsJsonObject("userSetting").get("pincode").getAsString());
        assertEquals(photoUrl, saved.get("profileImageUrl").getAsString());
        // Exactly one media upload, the cropped photo.
        assertEquals(1, backend.uploadedMedia().size());

        // Reopened with nothing stored on the device, the screen shows what the backend holds.
        context.getSharedPreferences("pay_board_user_data", 0).edit().clear().commit();
        // Clearing the pay_board_user_data preferences above (mode 0 is MODE_PRIVATE, and commit
        // writes before returning) also drops the session, hence storing it again.
        storeSession();
        EditProfileFragment reopened = open(new Intent());
        assertEquals("Asha", reopened.editFirstName.getText().toString());
        assertEquals("Verma", reopened.editLastName.getText().toString());
        assertEquals("Shopkeeper", reopened.tvOccupation.getText().toString());
        assertEquals("Jaipur", reopened.tvCity.getText().toString());
        // The three date views are joined with spaces so one assertion compares them.
        assertEquals("15 March 1990", reopened.tvDate.getText() + " " + reopened.tvMonth.getText() + " " + reopened.tvYear.getText());
        assertEquals(photoUrl, reopened.profileImageUrl);
    }

    /** Taps Save and returns the message shown; the backend must not have been asked to save. */
    private String saveRefused(EditProfileFragment fragment) {
        tap(fragment.btnNext);
        // The trailing space in the prefix matches only the user save itself, so a request such as
        // "PUT /Backend/rest/user/x" does not count.
        for (String line : backend.requestLog()) assertFalse(line, line.startsWith("PUT /Backend/rest/user "));
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Each fix clears one message and the next refused save shows the following one, so this test
     * pins the order: first name, nick name, gender, pincode, city, occupation.
     */
    @Test
    public void eachRequiredFieldStopsTheSaveWithItsMessage() throws Exception {
        EditProfileFragment fragment = open(new Intent());
        fragment.editFirstName.setText("");
        assertEquals("Please enter your first name", saveRefused(fragment));
        fragment.editNickName.setText("abc");
        // Three characters are refused; the five of "Asha1" pass.
        assertEquals("Nick name must have at least 4 characters", saveRefused(fragment));
        fragment.editNickName.setText("Asha1");
        fragment.editFirstName.setText("Asha");
        assertEquals("Please select your gender", saveRefused(fragment));
        pickGender(fragment);
        // "012345" must be refused, while "302001" passes.
        fragment.editPincode.setText("012345");
        assertEquals("Please enter a valid pincode", saveRefused(fragment));
        fragment.editPincode.setText("302001");
        assertEquals("Please select your city", saveRefused(fragment));
        tap(fragment.tvCity);
        waitUntil(() -> !fragment.cities.isEmpty());
        pickListItem(ShadowDialog.getLatestDialog(), 0);
        assertEquals("Please select your occupation", saveRefused(fragment));
    }

    /**
     * Denies storage access, checks the permission request and the chooser that follows granting
     * it, then makes an upload fail and retries it from its dialog.
     */
    @Test
    public void photoNeedsPermissionsAndAFailedUploadIsRetried() throws Exception {
        EditProfileFragment fragment = open(new Intent());
        ShadowActivity activity = shadowOf(fragment.getActivity());
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(fragment.ivProfilePic);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_gallery).performClick();
        // Robolectric records the permission request as a started activity with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, activity.getNextStartedActivityForResult().intent.getAction());
        ShadowActivity.PermissionsRequest request = activity.getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // requested permission reads as granted.
        fragment.getActivity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_CHOOSER, activity.getNextStartedActivityForResult().intent.getAction());

        // Nothing listens on port 1 of the loopback address, so this upload fails.
        System.setProperty("backend.url", "http://127.0.0.1:1/");
        fragment.uploadProfileImage(writePhoto("again.jpg").getPath());
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The stub URL is restored before the positive button is tapped, so the retry reaches the
        // stub.
        System.setProperty("backend.url", backend.baseUrl());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> fragment.profileImageUrl != null);
        // The first stored media item must equal the photo bytes.
        assertTrue(Arrays.equals(PHOTO, backend.uploadedMedia().values().iterator().next()));
    }

    /**
     * With IS_FOR_CITY_INPUT, saving is expected to join the group of the user whose referral code
     * was entered, start the dashboard and finish the screen.
     */
    @Test
    public void savingTheFirstCityOpensTheDashboardAndJoinsTheReferrersGroup() throws Exception {
        EditProfileFragment fragment = open(new Intent().putExtra("IS_FOR_CITY_INPUT", true));
        pickGender(fragment);
        fragment.editPincode.setText("302001");
        // A second user is created only for its referral code.
        fragment.editReferralCode.setText(backend.createSignedInUser("9000000001").get("referralCode").getAsString());
        tap(fragment.tvCity);
        waitUntil(() -> !fragment.cities.isEmpty());
        pickListItem(ShadowDialog.getLatestDialog(), 0);
        tap(fragment.tvOccupation);
        pickListItem(ShadowDialog.getLatestDialog(), 0);
        tap(fragment.btnNext);
        // The join request must have answered 200 in the stub's log before the started intent is
        // read.
        waitUntil(() -> backend.requestLog().contains("POST /Backend/rest/user/joinUserToPrivateReferralTreeGroup -> 200"));
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(fragment.getActivity().isFinishing());
    }
}
