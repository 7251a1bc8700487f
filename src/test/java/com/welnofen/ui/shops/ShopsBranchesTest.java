/*
 * Robolectric tests of the shops screens built on ShopsTestBase, from which the stub backend,
 * PHONE, the dashboard controller and helpers such as openDashboard, waitFor, row and myShops
 * come. Each test seeds shops in the stub, opens the dashboard and drives one path: edit-form
 * validation, paging of the shop list, launching the web mini app from a shop row, the retry
 * layout after a failed load, the map location picker with a fixed geocoder, and cropping a photo
 * after the form is recreated. Results are read from the stub's request log and from views, toasts
 * and started intents.
 */
package com.welnofen.ui.shops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.userdata.UserPreferences;

import com.elrevik.common.models.MiniAppModel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.welnofen.R;

import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.CreateShopDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ShopsBranchesTest extends ShopsTestBase {

    /**
     * Gson's JsonParser.parseString reads leniently, so unquoted keys and single-quoted values
     * parse; every shop gets the same address, Jaipur, 302001, and an image under the stub's
     * static path.
     */
    private void addShop(String name, int categoryId) {
        backend.addShop(PHONE, JsonParser.parseString("{shop_name:'" + name + "', category_id:" + categoryId
                + ", address:'1 Main Road', city:'Jaipur', pincode:'302001', lat:26.9, long:75.8, image_url:'"
                + backend.baseUrl() + "static/img/1.png'}").getAsJsonObject());
    }

    /**
     * Matches by prefix, so a log line whose path continues after the given one also counts.
     */
    private boolean posted(String path) {
        return backend.requestLog().stream().anyMatch(l -> l.startsWith("POST /" + path));
    }

    /**
     * The edit form must open with the shop's category selected and refuse a blank name and a bad
     * pincode with toasts, posting nothing.
     */
    @Test
    public void editDialogKeepsLastCategoryAndRejectsEmptyNameAndBadPincodeWithoutPosting() throws Exception {
        addShop("Hardware Hub", 7);
        openDashboard();
        waitFor("shop row", () -> rowCount() == 1 && row(0) != null);
        row(0).findViewById(R.id.editButton).performClick();
        waitFor("edit dialog", () -> myShops().getChildFragmentManager().findFragmentByTag("shopping create frgments") != null);
        View form = ((CreateShopDialog) myShops().getChildFragmentManager().findFragmentByTag("shopping create frgments")).requireView();
        Spinner category = form.findViewById(R.id.categorySpinner);
        // Category id 7 is expected at spinner position 7.
        waitFor("last category selected", () -> category.getSelectedItemPosition() == 7);

        EditText name = form.findViewById(R.id.shopName);
        // A single space must count as an empty name.
        name.setText(" ");
        form.findViewById(R.id.createChannel).performClick();
        assertEquals(app.getString(R.string.shopname_mandatory), ShadowToast.getTextOfLatestToast());

        name.setText("Hardware Hub");
        ((EditText) form.findViewById(R.id.pincodeValue)).setText("012345");
        form.findViewById(R.id.createChannel).performClick();
        assertEquals(app.getString(R.string.please_enter_valid_pincode), ShadowToast.getTextOfLatestToast());
        waitFor("nothing in flight", () -> true);
        // Neither refused save may have posted the edit or a media upload.
        assertTrue(!posted("shops/edit_shop_details") && !posted("commons/uploadMedia"));
    }

    @Test
    public void shopListPagesByRowsLoaded() throws Exception {
        // Twelve shops make one full page of 10 plus two more.
        for (int i = 1; i <= 12; i++) addShop("Shop " + i, 1);
        openDashboard();
        waitFor("first page", () -> rowCount() == 10);
        // Scrolling to row 9, the last loaded one, is expected to fetch the next page at offset 10
        // with limit 10.
        shopList().scrollToPosition(9);
        waitFor("second page", () -> rowCount() == 12);
        assertTrue(backend.requestLog().stream().anyMatch(l -> l.contains("/shops/my_shops/?offset=10&limit=10")));
        // Row 11 holding "Shop 12" shows the rows keep the order in which the shops were added.
        assertEquals("Shop 12", ((TextView) row(11).findViewById(R.id.nameText)).getText().toString());
    }

    @Test
    public void viewShopAndAddProductsOpenInTheWebMiniAppFetchedOnce() throws Exception {
        addShop("Hardware Hub", 7);
        // The stored add-product URL from which the addProducts link below is expected to be
        // built.
        UserPreferences.getInstance().setAddProductUrl(app, backend.baseUrl() + "miniapp/addProduct.html");
        openDashboard();
        waitFor("shop row", () -> rowCount() == 1 && row(0) != null);
        long shopId = backend.shopsOf(PHONE).get(0).getAsJsonObject().getAsJsonObject("shop").get("shop_id").getAsLong();
        ShadowActivity started = shadowOf(dashboard.get());
        // Both buttons must open mini app 137, with catalog.html or addProduct.html and the shop
        // id as the shopid query.
        for (int button : new int[]{R.id.viewShopButton, R.id.addProductsButton}) {
            row(0).findViewById(button).performClick();
            waitFor("web view started", () -> started.peekNextStartedActivity() != null);
            MiniAppModel web = (MiniAppModel) started.getNextStartedActivity().getSerializableExtra("MINI_APP_MODEL");
            assertEquals(137L, web.getId());
            assertEquals(backend.baseUrl() + "miniapp/" + (button == R.id.viewShopButton ? "catalog" : "addProduct")
                    + ".html?shopid=" + shopId, web.getApplicationURL());
        }
        // Two clicks but one details request: the mini app is expected to be fetched once and
        // reused.
        assertEquals(1, backend.requestLog().stream().filter(l -> l.contains("getMiniAppDetailsById/137")).count());
    }

    @Test
    public void dashboardLoadFailureOrNoNetworkShowsRetryAndRetryLoadsTheTabs() throws Exception {
        // Nothing listens on port 1, so the dashboard's first load fails.
        System.setProperty("backend.url", "http://127.0.0.1:1/");
        openDashboard();
        View retry = dashboard.get().findViewById(R.id.rl_retry);
        waitFor("retry", () -> retry.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.oops_something_went_wrong),
                ((TextView) dashboard.get().findViewById(R.id.tv_error_message_retry_layout)).getText().toString());

        // Offline, retry ends at the message again, not at an endless spinner.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so it can be put back after the offline check.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setDefaultNetworkActive(false);
        shadowOf(cm).setActiveNetworkInfo(null);
        dashboard.get().findViewById(R.id.btn_retry).performClick();
        // Checked without waiting, the retry layout must still be visible right after the offline
        // retry.
        assertEquals(View.VISIBLE, retry.getVisibility());
        shadowOf(cm).setDefaultNetworkActive(true);
        shadowOf(cm).setActiveNetworkInfo(network);

        System.setProperty("backend.url", backend.baseUrl());
        // With the stub URL back, retry must load both tabs and hide the retry layout.
        dashboard.get().findViewById(R.id.btn_retry).performClick();
        TabLayout tabs = dashboard.get().findViewById(R.id.tabs);
        waitFor("tabs", () -> tabs.getTabCount() == 2);
        assertEquals(View.GONE, retry.getVisibility());
    }

    /**
     * FixedGeocoder answers with the addresses in its static list, and the German locale writes
     * decimals with a comma.
     */
    @Test
    @Config(shadows = FixedGeocoder.class, qualifiers = "de-rDE")   // a locale with a decimal comma
    public void mapPickerReturnsOnlyAPointWithAnAddress() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        openDashboard();
        waitFor("my shops", () -> myShops() != null && rowCount() == 0);
        myShops().requireView().findViewById(R.id.createChannel).performClick();
        waitFor("create dialog", () -> myShops().getChildFragmentManager().findFragmentByTag("shopping create frgments") != null);
        CreateShopDialog create = (CreateShopDialog) myShops().getChildFragmentManager().findFragmentByTag("shopping create frgments");
        create.requireView().findViewById(R.id.selectLocation).performClick();
        waitFor("map", () -> create.getChildFragmentManager().findFragmentByTag("LatlongPickerDialod") != null);
        View picker = create.getChildFragmentManager().findFragmentByTag("LatlongPickerDialod").requireView();
        TextView latLong = picker.findViewById(R.id.latlongText);

        Address address = new Address(Locale.US);
        address.setPostalCode("110001");
        FixedGeocoder.addresses = Collections.singletonList(address);
        // A tap at x 100 with an address found sets the lat/long text, kept as first.
        tap(picker.findViewById(R.id.map_view), 100f);
        String first = latLong.getText().toString();
        FixedGeocoder.addresses = new ArrayList<>();
        // At x 400 no address is found, and the shown point must stay the earlier one.
        tap(picker.findViewById(R.id.map_view), 400f);
        assertEquals(first, latLong.getText().toString());
        // Using the location right after that tap is expected to leave the pincode empty.
        picker.findViewById(R.id.useLocationBtn).performClick();
        View form = create.requireView();
        assertEquals("", ((TextView) form.findViewById(R.id.pincodeValue)).getText().toString());

        // Tapping the first point again with its address must fill pincode 110001, and the form's
        // longitude must equal the part after " / " in the earlier lat/long text.
        FixedGeocoder.addresses = Collections.singletonList(address);
        tap(picker.findViewById(R.id.map_view), 100f);
        picker.findViewById(R.id.useLocationBtn).performClick();
        assertEquals("110001", ((TextView) form.findViewById(R.id.pincodeValue)).getText().toString());
        assertTrue(first.endsWith(" / " + ((TextView) form.findViewById(R.id.longValue)).getText()));
    }

    /**
     * The shop form's camera flow: the camera Uri must still be cropped when the result reaches
     * the recreated dashboard.
     */
    @Test
    public void aPhotoTakenWhileTheShopFormWasRecreatedIsCropped() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openDashboard();
        waitFor("my shops", () -> myShops() != null && rowCount() == 0);
        myShops().requireView().findViewById(R.id.createChannel).performClick();
        waitFor("create dialog", () -> dialog() != null);
        dialog().requireView().findViewById(R.id.profile_pic_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_camera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(dashboard.get()).getNextStartedActivityForResult();
        Uri photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        // The screen is recreated while the camera app is open; then the photo comes back.
        dashboard.recreate();
        // The form is awaited again, as recreating the activity builds its fragments anew.
        waitFor("form again", () -> dialog() != null);
        // Null data, since the camera writes to EXTRA_OUTPUT.
        shadowOf(dashboard.get()).callOnActivityResult(capture.requestCode, Activity.RESULT_OK, null);
        assertEquals(photo, shadowOf(dashboard.get()).getNextStartedActivityForResult().intent.getData());
    }

    /**
     * Sends only an ACTION_UP at (x, 100), so the map is expected to act on the up event alone;
     * waitFor then runs with an always-true condition.
     */
    private void tap(View map, float x) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 100f, 0));
        waitFor("tap", () -> true);
    }
}
