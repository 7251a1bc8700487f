/*
 * Loads wallet headers from the API and turns them into a tabbed pager. onViewCreated binds the
 * views and calls resetAndCallApi, which shows the progress layout and sends the request. On
 * success, setUpTabs parses the JSON body into walletHeadersList, builds the pages and custom tab
 * labels, and selects the tab asked for by the WALLET_HISTORY_TYPE argument. An error body, a
 * failed request or having no connection hides the progress layout and shows the retry layout,
 * whose button runs the same sequence again.
 */
package com.welnofen.ui.earnings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import app.util.AppUtils2 as AppUtils
import app.network.ApiService
import app.network.HttpClientProvider
import app.userdata.CommonUtils
import app.userdata.UserPreferences as LocalDB

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welnofen.R
import app.earnings.wallet.FragmentListPagerAdapter
import com.welnofen.base.AnalyticsBaseFragment
import com.welnofen.ui.oneapp.OneAppWebViewFragment
import com.elrevik.common.models.wallet.WalletHeaderModel

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WalletsFragment : AnalyticsBaseFragment(), View.OnClickListener {


	private var viewPager: ViewPager? = null
	private var tabLayout: TabLayout? = null
	private var tabsPagerAdapter: FragmentListPagerAdapter? = null
	private var btnRetry: Button? = null
	private var rlProgressBar: RelativeLayout? = null
	private var rlRetry: RelativeLayout? = null
	private var tvErrorMessageRetryLayout: TextView? = null
	private var walletHistoryType: String? = null
	var walletHeadersList: ArrayList<WalletHeaderModel>? = null

	override fun getRootLayoutId(): Int = R.layout.fragment_wallets

	private fun apiGetWalletHeader() {

		// The callbacks need the activity for strings and error handling, so a detached fragment
		// sends nothing.
		if (activity == null) return

		if (AppUtils.isNetworkConnected(activity)) {
			HttpClientProvider.createDefaultRetrofit(activity)
				.create(ApiService::class.java)
				.getWalletTabsHeader().enqueue(object : Callback<ResponseBody> {
					override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
						// The response can arrive after the fragment has left its activity, so the
						// UI is left alone in that case.
						if (activity == null) return
						rlProgressBar?.visibility = View.GONE
						try {
							// A non-null body goes to setUpTabs and returns. An error body is
							// first passed to handleApiError, and both outcomes then fall through
							// to the generic retry message.
							if (response.body() != null) {
								setUpTabs(response)
								return
							} else if (response.errorBody() != null) {
								AppUtils.handleApiError(activity, response)
							}
							showErrorLayout(
								CommonUtils.getLocalizedString(activity!!, R.string.oops_something_went_wrong),
								true)
						} catch (e: Exception) {
							e.printStackTrace()
						}
					}

					override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
						if (activity == null) return
						rlProgressBar?.visibility = View.GONE
						AppUtils.showGenericError(activity, t)
						showErrorLayout(CommonUtils.getLocalizedString(activity!!, R.string.oops_something_went_wrong), true)
					}
				})
		} else {
			rlProgressBar?.visibility= View.GONE
			// requireActivity cannot throw here because activity was checked at the top.
			showErrorLayout(CommonUtils.getLocalizedString(requireActivity(), R.string.oops_no_internet), true)
		}
	}

	private fun resetAndCallApi() {
		// Each attempt, including a retry, starts with the spinner visible and the error layout
		// hidden.
		rlProgressBar?.visibility = View.VISIBLE
		rlRetry?.visibility = View.GONE
		apiGetWalletHeader()
	}

	override fun onClick(v: View?) {
		v ?: return

		if (v.id == R.id.btn_retry){
			resetAndCallApi()
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The argument is optional. When it is absent, walletHistoryType stays null and setUpTabs
		// skips the tab selection.
		if (arguments != null && requireArguments().containsKey("WALLET_HISTORY_TYPE")) {
			walletHistoryType =
				requireArguments().getString("WALLET_HISTORY_TYPE", null)
		}

		btnRetry = view.findViewById(R.id.btn_retry)
		btnRetry?.setOnClickListener(this)

		rlProgressBar = view.findViewById(R.id.rl_progress_bar)
		rlRetry= view.findViewById(R.id.rl_retry)

		tvErrorMessageRetryLayout = view.findViewById(R.id.tv_error_message_retry_layout)

		viewPager= view.findViewById(R.id.view_pager)
		tabLayout= view.findViewById(R.id.tab_layout)

		resetAndCallApi()
	}

	// Builds one page per wallet header, then selects the tab of the requested wallet type
	private fun setUpTabs(response: Response<ResponseBody>) {

		if (activity == null) return
		val context = requireActivity()
		try {
			// The TypeToken keeps the generic list type, so Gson builds WalletHeaderModel
			// elements.
			val type: java.lang.reflect.Type =
				object : TypeToken<java.util.ArrayList<WalletHeaderModel?>?>() {}.type
			val gson = Gson()
			walletHeadersList = gson.fromJson(response.body()!!.string(), type)
			val fragmentList: ArrayList<Fragment> = ArrayList()
			if (walletHeadersList != null) {
				for (i in walletHeadersList!!) {
					// A header without an application gets a DefaultWalletFragment that carries
					// the whole header. A header with one gets an OneAppWebViewFragment that
					// carries only the application. Pages follow header order, and both the tab
					// labelling and getTabPositionForEnum rely on that order.
					if (i.application==null) {
						val tabFragment = DefaultWalletFragment()
						val bundle = Bundle()
						bundle.putSerializable(EarningActivity.headerDataKey, i)
						tabFragment.arguments = bundle
						fragmentList.add(tabFragment)
					} else {
						val oneAppFragment = OneAppWebViewFragment()
						val bundle = Bundle()
						bundle.putSerializable("MINI_APP_MODEL", i.application)
						oneAppFragment.arguments = bundle
						fragmentList.add(oneAppFragment)
					}
				}

				tabsPagerAdapter = FragmentListPagerAdapter(context, childFragmentManager, fragmentList)
				viewPager!!.adapter = tabsPagerAdapter
				// This creates one tab per page, and false stops the tabs from being rebuilt when
				// the adapter changes, so the custom views set below stay in place.
				tabLayout!!.setupWithViewPager(viewPager, false)

				walletHeadersList!!.let {
					for (i in it.indices) {

						val userLanguage = LocalDB.getInstance().getLanguage(context)
						// The language code "hi", in any case, picks nameHi; every other language
						// uses name.
						if (userLanguage.language_code.equals("hi", true)){
							tabLayout!!.getTabAt(i)!!.customView = addTabViewFor(context, it[i].nameHi)
						}else{
							tabLayout!!.getTabAt(i)!!.customView = addTabViewFor(context, it[i].name)
						}
					}
				}

			} else {
				// A null parse result leaves the pager empty and also skips the tab selection
				// below.
				return
			}
		} catch (e: Exception) {
			// Parse or setup exceptions are only printed, and execution goes on to the tab
			// selection.
			e.printStackTrace()
		}

		// For example, a type that matches the header at index 2 selects the third tab.
		walletHistoryType?.let {
			val selectedTabPosition =  getTabPositionForEnum(it)
			tabLayout?.getTabAt( selectedTabPosition)?.select()
		}
	}

	private fun addTabViewFor(context: Context, name: String?): View {
		// The view is inflated without a parent because the TabLayout attaches it as the tab's
		// custom view.
		val tabView: View = LayoutInflater.from(context).inflate(R.layout.layout_custom_tab, null)

		val tvWallet = tabView.findViewById<TextView>(R.id.tv_wallet_name)
		tvWallet.text = name


		return tabView
	}

	/**
	 * Returns the first index whose walletType string equals tabEnum. It returns 0 for a null
	 * argument, a null list or no match, so with types [A, B, C] the value "C" gives 2 and "D"
	 * gives 0.
	 */
	private fun getTabPositionForEnum(tabEnum: String?): Int {
		tabEnum?.run {
			walletHeadersList?.run {
				for (i in 0 until size) {
					if (this[i].walletType.toString() == tabEnum){
						return i
					}
				}
			}
		}
		return 0
	}

	/**
	 * Every current caller passes true, so the retry button is always shown with the message.
	 */
	private fun showErrorLayout(message: String, showRetryBtn: Boolean) {
		rlRetry?.visibility = View.VISIBLE
		tvErrorMessageRetryLayout?.text = message
		btnRetry?.visibility = if (showRetryBtn) View.VISIBLE else View.GONE
	}

	companion object
}
