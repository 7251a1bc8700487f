/*
 * Exercises the earnings screen against a backend StubBackend starts for each test: wallet tabs
 * and titles, paged transaction history, row details, withdrawal status, and the error and logout
 * paths. Each test points the app at that backend through the backend.url system property and
 * clears the kept Retrofit and database singletons around it, so nothing carries over between
 * tests. Replies arrive on other threads, so every check after a load waits in idleUntil, which
 * alternates looper time with real sleep.
 */
package com.welnofen.ui.earnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.earnings.wallet.FragmentListPagerAdapter;
import app.network.ApiService;
import app.network.HttpClientProvider;
import app.userdata.UserPreferences;
import app.util.AppUtils2;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.Language;
import com.elrevik.common.models.MiniAppModel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.welnofen.R;
import com.welnofen.SplashActivity;
import com.welnofen.ui.dashboard.DashBoardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.backend.StubBackend;
import stub.backend.StubCrypto;

@RunWith(RobolectricTestRunner.class)
public class EarningActivityTest {

    private StubBackend backend;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        backend = StubBackend.start(0);
        System.setProperty("backend.url", backend.baseUrl());
        // Cleared after backend.url is set, so a Retrofit kept from an earlier test is not reused.
        HttpClientProvider.retrofit = null;
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("backend.url");
        AppDB.getInstance(context).close();
        // The static INSTANCE is cleared as well as closed, so no test sees the database of the
        // one before.
        AppDB.INSTANCE = null;
    }

    /**
     * Polls up to 1000 times, each time advancing the paused main looper by 50 ms and sleeping 10
     * ms so background threads can post their results; the final assertTrue fails the test if done
     * never held, after about 10 s of real time.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private void signIn() {
        UserPreferences.getInstance().setAesKeysModelJson(context, StubCrypto.keysJson());
        UserPreferences.getInstance().setAuthTokenEncrypted(context, StubBackend.DEMO_AUTH_TOKEN);
        UserPreferences.getInstance().setJwtToken(context, StubBackend.DEMO_JWT);
    }

    private EarningActivity openEarnings(Intent intent) throws InterruptedException {
        EarningActivity earnings = Robolectric.buildActivity(EarningActivity.class, intent).setup().get();
        TabLayout tabs = earnings.findViewById(R.id.tab_layout);
        // Two tabs mean the wallet header has loaded and the pager is filled.
        idleUntil(() -> tabs.getTabCount() == 2);
        return earnings;
    }

    private static Fragment page(EarningActivity earnings, int position) {
        ViewPager pager = earnings.findViewById(R.id.view_pager);
        // Reads the fragment straight from the pager's adapter rather than by tag.
        return ((FragmentListPagerAdapter) pager.getAdapter()).getItem(position);
    }

    private static String tabTitle(EarningActivity earnings, int position) {
        TabLayout tabs = earnings.findViewById(R.id.tab_layout);
        // The title sits in the tab's custom view, not in the tab's own text.
        return ((TextView) tabs.getTabAt(position).getCustomView().findViewById(R.id.tv_wallet_name)).getText().toString();
    }

    /** Row {@code position} bound through the screen's own adapter into a new holder (the loader row has no comment). */
    private static View row(RecyclerView list, int position) {
        // Binding into a fresh holder reads any position, including ones RecyclerView has not laid
        // out, and leaves the list's own children alone.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static List<String> comments(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView comment = row(list, i).findViewById(R.id.tv_comment_line);
            // A row without tv_comment_line is the loader row shown while the next page loads.
            out.add(comment == null ? "loader" : comment.getText().toString());
        }
        return out;
    }

    @Test
    public void signedInUserOpensEarningsFromCatalogue_pagesWholeHistory_andChecksWithdrawalStatus() throws Exception {
        signIn();
        UserPreferences.getInstance().setLanguage(context, new Language("1", "en", "English"));
        // With pages of 10, the list holds 10 at first, 20 after the first scroll and 21 after the
        // second.
        backend.keepTransactions(StubBackend.DEMO_PHONE, "SHOP_WALLET", 21); // two full pages and one row
        DashBoardActivity home = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // Fetches catalogue entry 203 from the backend and opens it as the dashboard would; the
        // started intent must name EarningActivity.
        MiniAppModel earningsApp = HttpClientProvider.createDefaultRetrofit(home).create(ApiService.class)
                .getMiniAppDetails(203L).execute().body();
        AppUtils2.openMiniApp(home, earningsApp, false);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(EarningActivity.class.getName(), next.getComponent().getClassName());

        EarningActivity earnings = openEarnings(next);
        assertEquals("Shop Wallet", tabTitle(earnings, 0));
        assertEquals("Bonus Wallet", tabTitle(earnings, 1));

        Fragment shopWallet = page(earnings, 0);
        View shop = shopWallet.getView();
        RecyclerView list = shop.findViewById(R.id.recycler_view);
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("45.0", ((TextView) shop.findViewById(R.id.tv_amount)).getText().toString());
        // loaded goes 10 then 20: each pass scrolls far past the end and waits until the count
        // grows and no loader row is left, so two passes reach 21 rows.
        for (int loaded = 10; loaded < 21; loaded += 10) {
            int before = loaded;
            list.scrollBy(0, 20000);
            idleUntil(() -> comments(list).size() > before && !comments(list).contains("loader"));
        }
        List<String> expected = new ArrayList<>();
        // The expected order is the backend's own transaction list for the first wallet of
        // DEMO_PHONE.
        for (JsonElement t : backend.walletsOf(StubBackend.DEMO_PHONE).get(0).getAsJsonObject().getAsJsonArray("transactions")) {
            expected.add(t.getAsJsonObject().get("comment").getAsString());
        }
        assertEquals(21, expected.size());
        assertEquals(expected, comments(list));

        // Scrolling to position 3 makes its holder exist, so its check-status button can be
        // clicked.
        list.scrollToPosition(3);
        idleUntil(() -> list.findViewHolderForAdapterPosition(3) != null);
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_check_status).performClick();
        FragmentManager sheets = shopWallet.getChildFragmentManager();
        // The status sheet is added to the wallet fragment's child manager under the tag
        // withdrawStatus; its view appears later than the fragment itself.
        idleUntil(() -> sheets.findFragmentByTag("withdrawStatus") != null
                && sheets.findFragmentByTag("withdrawStatus").getView() != null);
        View status = sheets.findFragmentByTag("withdrawStatus").getView();
        RecyclerView logs = status.findViewById(R.id.recycleViewStatus);
        idleUntil(() -> logs.getAdapter() != null);
        // Two status log entries and the ETA text come from the backend's answer for that
        // withdrawal.
        assertEquals(2, logs.getAdapter().getItemCount());
        assertEquals("Expected in your account in 2 working days",
                ((TextView) status.findViewById(R.id.tvETA)).getText().toString());
    }

    @Test
    public void tabsFollowLanguageAndRequestedWallet_andEmptyWalletSaysSo() throws Exception {
        signIn(); // language left at its default, Hindi
        Intent intent = new Intent(context, EarningActivity.class).putExtra("WALLET_HISTORY_TYPE", "C91_WALLET");
        EarningActivity earnings = openEarnings(intent);
        assertEquals("दुकान वॉलेट", tabTitle(earnings, 0));
        assertEquals("बोनस वॉलेट", tabTitle(earnings, 1));
        // The C91_WALLET extra selects the second tab on opening.
        assertEquals(1, ((TabLayout) earnings.findViewById(R.id.tab_layout)).getSelectedTabPosition());

        View bonus = page(earnings, 1).getView();
        idleUntil(() -> bonus.findViewById(R.id.rl_error).getVisibility() == View.VISIBLE);
        assertEquals("No transactions yet", ((TextView) bonus.findViewById(R.id.tv_error_message)).getText().toString());
        // An empty wallet shows the error layout with its message and an adapter with no rows.
        assertEquals(0, ((RecyclerView) bonus.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void rowsToggleTheirDetails_andOnlyWithdrawalsOfferStatus() throws Exception {
        signIn();
        View shop = page(openEarnings(new Intent(context, EarningActivity.class)), 0).getView();
        RecyclerView list = shop.findViewById(R.id.recycler_view);
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        View credit = row(list, 0);     // credit with a generic message
        View withdrawal = row(list, 3);
        View refund = row(list, 4);     // debit without a message
        assertEquals(View.VISIBLE, credit.findViewById(R.id.tv_details).getVisibility());
        credit.findViewById(R.id.parent_layout).performClick();
        assertEquals(View.GONE, credit.findViewById(R.id.tv_details).getVisibility());
        // A debit without a message starts with its details hidden, and a click does not show
        // them.
        assertEquals(View.GONE, refund.findViewById(R.id.tv_details).getVisibility());
        refund.findViewById(R.id.parent_layout).performClick();
        assertEquals(View.GONE, refund.findViewById(R.id.tv_details).getVisibility());
        assertEquals(View.GONE, credit.findViewById(R.id.tv_check_status).getVisibility());
        // Only the withdrawal row offers the status check.
        assertEquals(View.VISIBLE, withdrawal.findViewById(R.id.tv_check_status).getVisibility());
    }

    @Test
    public void failedHeaderLoadShowsRetry_andRetryLoadsTheTabs() throws Exception {
        signIn();
        // Takes the port from a base URL ending in ":port/", so ":8080/" gives 8080, letting the
        // backend come back at the same address.
        int port = Integer.parseInt(backend.baseUrl().replaceAll(".*:(\\d+)/$", "$1"));
        // Stopped before the screen opens, so the header request fails.
        backend.stop();
        EarningActivity earnings = Robolectric.buildActivity(EarningActivity.class,
                new Intent(context, EarningActivity.class)).setup().get();
        View retry = earnings.findViewById(R.id.rl_retry);
        idleUntil(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals("Oops! Something went wrong",
                ((TextView) earnings.findViewById(R.id.tv_error_message_retry_layout)).getText().toString());

        // Restarted on the same port; the retry must then load both tabs and hide the retry
        // layout.
        backend = StubBackend.start(port);
        earnings.findViewById(R.id.btn_retry).performClick();
        idleUntil(() -> ((TabLayout) earnings.findViewById(R.id.tab_layout)).getTabCount() == 2);
        assertEquals(View.GONE, retry.getVisibility());
    }

    @Test
    public void withoutAuthTokenEarningsLogsOutAndRestarts() {
        // No auth token is stored in this test, so opening earnings sends the user to
        // SplashActivity and finishes the screen.
        EarningActivity earnings = Robolectric.buildActivity(EarningActivity.class,
                new Intent(context, EarningActivity.class)).setup().get();
        assertEquals(SplashActivity.class.getName(), shadowOf(earnings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(earnings.isFinishing());
    }

    @Test
    public void withdrawalStatusWithoutIdOrWithUnknownIdSaysSo() throws Exception {
        DashBoardActivity host = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // Shown with no arguments, so there is no TRANSACTION_IDENTIFIER and a toast is all that
        // appears.
        new WithdrawStatusDialog().show(host.getSupportFragmentManager(), "noId");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No transaction id", ShadowToast.getTextOfLatestToast());

        WithdrawStatusDialog unknown = new WithdrawStatusDialog();
        Bundle args = new Bundle();
        // For an id the backend does not know, the dialog shows the generic error text and never
        // sets an adapter on its log list.
        args.putLong("TRANSACTION_IDENTIFIER", 999L);
        unknown.setArguments(args);
        unknown.show(host.getSupportFragmentManager(), "unknown");
        String error = context.getString(R.string.something_went_wrong);
        idleUntil(() -> unknown.getView() != null
                && error.equals(((TextView) unknown.getView().findViewById(R.id.tvError)).getText().toString()));
        assertEquals(null, ((RecyclerView) unknown.getView().findViewById(R.id.recycleViewStatus)).getAdapter());
    }
}
