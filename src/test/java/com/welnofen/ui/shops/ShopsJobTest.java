/*
 * Drives the shop screens of the dashboard end to end against the backend and device state that
 * ShopsTestBase sets up for each test. Each step clicks real views, then polls with waitFor until
 * the looper has delivered the result. It reads the outcome back from the screen and from the
 * backend's stored shop JSON. The create, edit and default steps must run in order, because each
 * one uses the shop row, the shop JSON or the dashboard fragment left by the step before it.
 */
package com.welnofen.ui.shops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.userdata.UserPreferences;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.welnofen.R;
import com.welnofen.ui.dashboard.YoutubeDialog;
import com.welnofen.ui.oneapp.OneAppWebViewFragment;
import com.elrevik.common.models.MiniAppModel;

import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.CreateShopDialog;
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.LatlongPickerDialod;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.Locale;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShopsTestBase.FixedGeocoder.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopsJobTest extends ShopsTestBase {

    @Test
    public void createEditAndDefaultAShopFromTheDashboard() throws Exception {
        // Location permissions and an enabled GPS provider let the map picker take a point; the
        // geocoder shadow then answers any point with the one address set here, so 302001 becomes
        // the expected pincode.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Address address = new Address(Locale.US);
        address.setPostalCode("302001");
        FixedGeocoder.addresses = Collections.singletonList(address);

        // Dashboard: the SHOPPING tabs, and my shops (none yet).
        openDashboard();
        // The no-shop message is visible only once the list has loaded empty, so waiting for it
        // also waits for the first fetch.
        waitFor("no-shop message", () -> myShops() != null
                && myShops().requireView().findViewById(R.id.messageText).getVisibility() == View.VISIBLE);
        TabLayout tabs = dashboard.get().findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("My Shops", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
        assertEquals(app.getString(R.string.no_myshop_message),
                ((TextView) myShops().requireView().findViewById(R.id.messageText)).getText().toString());

        // Create: photo from the gallery, cropped.
        myShops().requireView().findViewById(R.id.createChannel).performClick();
        waitFor("create dialog", () -> dialog() != null);
        CreateShopDialog create = dialog();
        View form = create.requireView();
        Spinner category = form.findViewById(R.id.categorySpinner);
        // The category spinner fills later than the dialog appears, so the test waits until the
        // adapter holds 8 entries before choosing one.
        waitFor("categories", () -> category.getAdapter().getCount() == 8);

        form.findViewById(R.id.profile_pic_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_gallery).performClick();
        ShadowActivity activity = shadowOf(dashboard.get());
        // Choosing the gallery first asks for storage permissions; Robolectric records that
        // request as a started activity carrying ACTION_REQUEST_PERMISSIONS.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, activity.getNextStartedActivityForResult().intent.getAction());
        ShadowActivity.PermissionsRequest request = activity.getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // The results array is new int[n], so every entry is 0, which equals
        // PackageManager.PERMISSION_GRANTED, and the dialog sees all permissions granted.
        dashboard.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        // Idling lets the permission callback launch the image chooser before the test reads the
        // next started activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = activity.getNextStartedActivityForResult().intent;
        // Returning a content URI from the chooser makes the app start a crop intent, which is
        // read next.
        activity.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = activity.getNextStartedActivityForResult().intent;
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop target must hold a real image file before the crop result is delivered, so a
        // bundled drawable's bytes are written to the EXTRA_OUTPUT path.
        try (InputStream in = app.getResources().openRawResource(R.drawable.shop_plac);
             FileOutputStream out = new FileOutputStream(new File(cropped.getPath()))) {
            out.write(in.readAllBytes());
        }
        activity.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));

        // Name, category, city (searched), address.
        ((EditText) form.findViewById(R.id.shopName)).setText("Sharma General Store");
        // Position 1 is later checked as the category named "Grocery" in the saved shop.
        category.setSelection(1);
        form.findViewById(R.id.cityTextView).performClick();
        ListView cities = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        waitFor("cities", () -> cities.getAdapter().getCount() > 0);
        // Picks the first city found; its text is kept so it can be compared with the backend's
        // city field.
        cities.performItemClick(cities, 0, 0);
        String city = ((TextView) form.findViewById(R.id.cityTextView)).getText().toString();
        assertTrue(city.length() > 0);
        ((EditText) form.findViewById(R.id.addreshValueText)).setText("4 Station Road");

        // Location: tap the map; the pincode comes from the geocoder.
        form.findViewById(R.id.selectLocation).performClick();
        waitFor("map ready", () -> picker(create) != null);
        View map = picker(create).requireView().findViewById(R.id.map_view);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_UP at (300, 200) is enough for the picker to take a point; the geocoder
        // shadow ignores the coordinates.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 300f, 200f, 0));
        waitFor("location shown", () -> ((TextView) picker(create).requireView().findViewById(R.id.pincodeText)).getText().toString().contains("302001"));
        picker(create).requireView().findViewById(R.id.useLocationBtn).performClick();
        assertEquals("302001", ((TextView) form.findViewById(R.id.pincodeValue)).getText().toString());
        double lat = Double.parseDouble(((TextView) form.findViewById(R.id.latValue)).getText().toString());
        double lng = Double.parseDouble(((TextView) form.findViewById(R.id.longValue)).getText().toString());
        // Non-zero latitude and longitude show the tap really set a position rather than leaving
        // the fields at zero.
        assertTrue(lat != 0.0 && lng != 0.0);

        form.findViewById(R.id.createChannel).performClick();
        waitFor("shop in the list", () -> rowCount() == 1 && row(0) != null);
        assertEquals("Sharma General Store", ((TextView) row(0).findViewById(R.id.nameText)).getText().toString());
        // The shop is read back from the backend by phone number to check that every form field
        // reached the server.
        JsonObject shop = backend.shopsOf(PHONE).get(0).getAsJsonObject().getAsJsonObject("shop");
        assertEquals("Grocery", shop.getAsJsonObject("category").get("name").getAsString());
        assertEquals(city, shop.get("city").getAsString());
        assertEquals("4 Station Road", shop.get("address").getAsString());
        assertEquals("302001", shop.get("zip_code").getAsString());
        // The tolerance of 1e-9 allows for the coordinates having gone through text and back to
        // double.
        assertEquals(lat, shop.get("lat").getAsDouble(), 1e-9);
        assertEquals(lng, shop.get("long").getAsDouble(), 1e-9);
        // The picked image must have been uploaded, so its URL sits under the backend's media
        // path.
        assertTrue(shop.get("imageUrl").getAsString().startsWith(backend.baseUrl() + "media/"));

        // Edit its name.
        row(0).findViewById(R.id.editButton).performClick();
        // Requiring a dialog other than create stops the old create form from being taken for the
        // edit form.
        waitFor("edit dialog", () -> dialog() != null && dialog() != create);
        View edit = dialog().requireView();
        assertEquals("Sharma General Store", ((TextView) edit.findViewById(R.id.shopName)).getText().toString());
        // The edit form selects the saved category after it opens, so the test waits for position
        // 1 before it saves.
        waitFor("category selected", () -> ((Spinner) edit.findViewById(R.id.categorySpinner)).getSelectedItemPosition() == 1);
        ((EditText) edit.findViewById(R.id.shopName)).setText("Sharma Kirana");
        edit.findViewById(R.id.createChannel).performClick();
        waitFor("new name in the list", () -> rowCount() == 1 && row(0) != null
                && "Sharma Kirana".equals(((TextView) row(0).findViewById(R.id.nameText)).getText().toString()));
        assertEquals("Sharma Kirana", backend.shopsOf(PHONE).get(0).getAsJsonObject().getAsJsonObject("shop").get("shop_name").getAsString());

        // Set it as default: the dashboard is built again with the shop id in the mini-app tab.
        long shopId = shop.get("shop_id").getAsLong();
        // The old fragment is kept so the wait below can tell when the dashboard has put in a new
        // one.
        MyShopsFragment before = myShops();
        row(0).findViewById(R.id.defaultLayout).performClick();
        // The default id is checked right after the click, before any waiting.
        assertEquals(shopId, (long) UserPreferences.getInstance().getDefaultShopId(app));
        waitFor("dashboard rebuilt", () -> myShops() != null && myShops() != before && rowCount() == 1 && row(0) != null);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.defaultText).getVisibility());
        // The mini-app fragment is looked up among the container's children; get() throws if none
        // is present, which fails the test.
        Fragment miniApp = dashboard.get().getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof OneAppWebViewFragment).findFirst().get();
        MiniAppModel model = (MiniAppModel) miniApp.requireArguments().getSerializable("MINI_APP_MODEL");
        assertTrue(model.getApplicationURL().contains("shopid=" + shopId));
    }

    @Test
    public void helpOnWhatsAppShowsTheHelpVideos() throws Exception {
        // This test creates no shop; it only needs the my-shops screen to exist.
        openDashboard();
        waitFor("my shops", () -> myShops() != null);
        myShops().requireView().findViewById(R.id.whatsAppHelp).performClick();
        // The dialog is found by its tag, and its list is counted only once its view exists;
        // getChildCount counts the rows laid out, so two means both videos are shown.
        waitFor("two help videos", () -> {
            YoutubeDialog help = (YoutubeDialog) dashboard.get().getSupportFragmentManager().findFragmentByTag("YoutubeDialog");
            return help != null && help.getView() != null
                    && ((RecyclerView) help.requireView().findViewById(R.id.recycler_view_horizontal)).getChildCount() == 2;
        });
    }

    /**
     * Returns null until the picker's view is created, so waitFor can poll it as a readiness
     * condition.
     */
    private LatlongPickerDialod picker(CreateShopDialog create) {
        LatlongPickerDialod p = (LatlongPickerDialod) create.getChildFragmentManager().findFragmentByTag("LatlongPickerDialod");
        return p != null && p.getView() != null ? p : null;
    }
}
