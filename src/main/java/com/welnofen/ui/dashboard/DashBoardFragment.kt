/*
 * Fetches the shopping tab headers from the server and builds a scrollable tab strip with one page
 * per usable header. onViewCreated binds the progress, retry and error views, then starts the
 * request; a successful body goes to setUpTabs, which fills mFragments with MyShopsFragment or
 * OneAppWebViewFragment pages and hands them to a FragmentListPagerAdapter on the ViewPager. No
 * network, a failed call or an error body hides the progress bar and shows the retry layout, whose
 * button repeats the fetch. The view fields are valid only while the view exists, and the
 * callbacks stop early once the fragment has no activity.
 */
package com.welnofen.ui.dashboard

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.earnings.wallet.FragmentListPagerAdapter
import app.util.AppUtils2
import app.network.ApiService
import app.network.HttpClientProvider
import app.userdata.CommonUtils
import app.userdata.UserPreferences
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.welnofen.R
import com.welnofen.base.BaseFragmentKotlin
import com.welnofen.ui.oneapp.OneAppWebViewFragment
import com.welnofen.ui.shops.MyShopsFragment
import com.elrevik.common.models.wallet.WalletHeaderModel
import com.elrevik.common.models.wallet.WalletType
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DashBoardFragment : BaseFragmentKotlin() {

    /**
     * Bound in initObject; these stay null until then or if the layout lacks the id, so every use
     * goes through a safe call.
     */
    private var rlProgressBar: RelativeLayout? = null
    private var rlRetry: RelativeLayout? = null
    private var btnRetry: Button? = null
    private var tvErrorMessageRetryLayout: TextView? = null
    private var myPagerAdapter: FragmentListPagerAdapter? = null
    /**
     * Pages for the pager, rebuilt from scratch on each successful response; their order matches
     * the filtered header list that supplies the tab labels.
     */
    private val mFragments: ArrayList<Fragment> = ArrayList()

    /** The page shown once the tabs are built (set by DashBoardActivity; not kept when recreated). */
    var tabToOpen = 0

    /**
     * Shows the progress bar, checks connectivity, then calls shoppingTabsHeader asynchronously;
     * every outcome hides the progress bar and then either builds the tabs or shows the retry
     * layout. Does nothing while detached from an activity.
     */
    private fun apiGetLocal91Header() {
        activity.takeIf { it != null }?.run {
            rlProgressBar?.visibility = View.VISIBLE
            if (!AppUtils2.isNetworkConnected(this)) {
                rlProgressBar?.visibility = View.GONE
                showErrorLayout(
                    CommonUtils.getLocalizedString(
                        this, R.string.oops_something_went_wrong
                    ), true
                )
                // Returns from apiGetLocal91Header itself, because run is inline, so no request is
                // sent while offline.
                return
            }
            val apiService: ApiService = HttpClientProvider.createDefaultRetrofit(this).create(
                ApiService::class.java
            )
            val walletResponseCall: Call<ResponseBody> = apiService.shoppingTabsHeader
            walletResponseCall.enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // The response can arrive after the fragment has left its activity; in that
                    // case no view is touched.
                    if (activity == null) return
                    rlProgressBar?.visibility = View.GONE
                    AppUtils2.showGenericError(activity, t)
                    showErrorLayout(
                        CommonUtils.getLocalizedString(
                            activity!!, R.string.oops_something_went_wrong
                        ), true
                    )
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (activity == null) return
                    rlProgressBar?.visibility = View.GONE
                    // Exceptions raised while building tabs or handling the error are only
                    // printed, and no retry layout is shown for them.
                    try {
                        if (response.body() != null) {
                            setUpTabs(response)
                        } else if (response.errorBody() != null) {
                            AppUtils2.handleApiError(activity, response)
                            showErrorLayout(
                                CommonUtils.getLocalizedString(
                                    activity!!, R.string.oops_something_went_wrong
                                ), true
                            )
                        } else showErrorLayout(
                            CommonUtils.getLocalizedString(
                                activity!!, R.string.oops_something_went_wrong
                            ), true
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }

    /**
     * Binds the views from the inflated layout, so it must run after the view exists, which
     * onViewCreated guarantees.
     */
    private fun initObject() {
        rlProgressBar = view?.findViewById(R.id.rl_progress_bar)
        rlRetry = view?.findViewById(R.id.rl_retry)
        tvErrorMessageRetryLayout = view?.findViewById(R.id.tv_error_message_retry_layout)
        btnRetry = view?.findViewById(R.id.btn_retry)
        btnRetry?.setOnClickListener {
            // A tap that lands after detachment is ignored, because the request needs the activity
            // as its context.
            if (activity == null) return@setOnClickListener
            rlRetry?.visibility = View.GONE
            resetAndFetchData()
            apiGetLocal91Header()
        }
    }

    private fun resetAndFetchData() {
        this.rlRetry?.visibility = View.GONE
    }

    /*********************************************************
     *                     FRAGMENT LIFECYCLE
     *//*******************************************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObject()
        resetAndFetchData()
        // This runs on every view creation, so a view rebuilt from the back stack fetches the
        // headers and rebuilds its tabs again.
        apiGetLocal91Header()
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_dashboard_new
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // intentionally does not call super
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Parses the raw body as a JSON array of WalletHeaderModel. An entry with an application
     * becomes an OneAppWebViewFragment page. An entry without one becomes a MyShopsFragment page
     * only when its mediaType is SHOPPING; otherwise it is dropped.
     */
    private fun setUpTabs(response: Response<ResponseBody>) {
        activity.takeIf { it != null }?.run {
            try {
                val typeToken: Type = WalletHeaderListToken().type
                val gson = Gson()
                val walletHeaderList: ArrayList<WalletHeaderModel> =
                    gson.fromJson(response.body()!!.string(), typeToken)

                // Cleared first so that a retry or a second response does not append duplicate
                // pages.
                mFragments.clear()
                for (walletHeaderModel in walletHeaderList) {
                    if (walletHeaderModel.application == null) {
                        if (walletHeaderModel.mediaType != null && walletHeaderModel.mediaType == WalletType.SHOPPING) {
                            val myShopsFragment = MyShopsFragment()
                            val mArgs = Bundle()
                            mArgs.putString(
                                "clickUrl",
                                walletHeaderModel.clickUrl
                            )
                            myShopsFragment.arguments = mArgs
                            mFragments.add(myShopsFragment)
                        }
                    } else {
                        val oneAppWebViewFragment = OneAppWebViewFragment()
                        val bundle = Bundle()
                        // A default shop id of 0 counts as no shop, and the app URL is left
                        // unchanged. Any other id, for example 42, is appended to applicationURL
                        // as the shopid query parameter through appendQueryParam.
                        if (UserPreferences.getInstance().getDefaultShopId(context) == 0L) {
                            // Do nothing
                        } else {
                            // This changes the header's own application object, and that object is
                            // then stored in the page's arguments.
                            if (walletHeaderModel.application != null) walletHeaderModel.application!!.applicationURL =
                                AppUtils2.appendQueryParam(
                                    walletHeaderModel.application?.applicationURL.toString(),
                                    "shopid",
                                    UserPreferences.getInstance().getDefaultShopId(context)
                                        .toString()
                                )
                        }
                        // Stored under MINI_APP_MODEL; putSerializable requires the application's
                        // type to be Serializable.
                        bundle.putSerializable("MINI_APP_MODEL", walletHeaderModel.application)
                        oneAppWebViewFragment.arguments = bundle
                        mFragments.add(oneAppWebViewFragment)
                    }
                }
                val tabLayout: TabLayout? = view?.findViewById(R.id.tabs)
                tabLayout?.tabGravity = TabLayout.GRAVITY_FILL
                tabLayout?.tabMode = TabLayout.MODE_SCROLLABLE
                // Inside run, this is the activity; the pages are nested, so they are managed by
                // childFragmentManager.
                myPagerAdapter = FragmentListPagerAdapter(
                    this,
                    childFragmentManager,
                    mFragments
                )
                view?.findViewById<ViewPager>(R.id.vpPager)?.adapter = myPagerAdapter
                // Keeps one page on each side of the current page alive.
                view?.findViewById<ViewPager>(R.id.vpPager)?.offscreenPageLimit = 1
                // Set before setupWithViewPager so the tab strip selects the same page; ViewPager
                // clamps a value past the last page to the last page.
                view?.findViewById<ViewPager>(R.id.vpPager)?.currentItem = tabToOpen
                view?.findViewById<TabLayout>(R.id.tabs)
                    ?.setupWithViewPager(
                        view?.findViewById(R.id.vpPager)
                    )
                // Custom tab views go on after setupWithViewPager, because that call recreates
                // every tab. Only the entries that made a page have a tab.
                val tabHeaders = walletHeaderList.filter { it.application != null || it.mediaType == WalletType.SHOPPING }
                // Example: the headers [shop, video with no application, mini app] give two pages,
                // and tabs 0 and 1 are labelled with the first and third names.
                for (index in tabHeaders.indices) {
                    // Inflated with a null parent, so the root layout params in the XML are
                    // ignored.
                    val v = LayoutInflater.from(context).inflate(R.layout.custom_tab_shop, null)
                    val textView = v.findViewById<TextView>(R.id.textView)
                    textView.text = tabHeaders[index].name
                    view?.findViewById<TabLayout>(
                        R.id.tabs
                    )?.getTabAt(index)?.customView = v
                    // The getColorStateList overload that takes a theme exists from API 23; older
                    // devices use the deprecated one-argument form, which ignores theme
                    // attributes.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        textView.setTextColor(
                            resources.getColorStateList(
                                R.drawable.selector_textview,
                                context?.theme
                            )
                        )
                    } else {
                        textView.setTextColor(resources.getColorStateList(R.drawable.selector_textview))
                    }
                }
            } catch (e: Exception) {
                // A parse or layout failure is only printed; the retry layout stays hidden and no
                // tabs are shown.
                e.printStackTrace()
            }
        }
    }

    /**
     * Shows the retry layout with msg and hides the retry button when showRetry is false. Does
     * nothing until initObject has found btnRetry.
     */
    private fun showErrorLayout(msg: String, showRetry: Boolean) = btnRetry.takeIf { it != null }
        ?.run {
            if (showRetry) {
                btnRetry?.visibility = View.VISIBLE
            } else {
                btnRetry?.visibility = View.GONE
            }
            rlRetry?.visibility = View.VISIBLE
            tvErrorMessageRetryLayout?.text = msg
        }

}
