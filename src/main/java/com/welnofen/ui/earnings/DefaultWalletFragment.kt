/*
 * Shows a paged wallet transaction history in a RecyclerView. The pages come from a URL template
 * carried in the header model passed in the fragment arguments. onViewCreated reads that model and
 * binds views through init, and onResume calls resetAndCallApi, which clears the list, bumps a
 * generation counter and loads page zero through apiGetTransactions. Scrolling near the end
 * requests the next page, and while a later page is in flight a null entry sits at the end of the
 * shared list. setWalletSpecificData parses each response, and on the first page it rebuilds the
 * adapter for the wallet type the server reports.
 */
package com.welnofen.ui.earnings

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.earnings.wallet.WalletTransactionsAdapter
import app.network.ApiService
import app.network.HttpClientProvider
import app.userdata.CommonUtils
import app.util.AppUtils2
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.gson.Gson
import com.welnofen.R
import com.welnofen.base.AnalyticsBaseFragment
import com.elrevik.common.models.WalletHistoryResponseModel
import com.elrevik.common.models.WalletHistoryTransactionModel
import com.elrevik.common.models.wallet.WalletHeaderModel
import com.elrevik.common.models.wallet.WalletHistoryType
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class DefaultWalletFragment : AnalyticsBaseFragment(), View.OnClickListener {
    /**
     * Defaults to the shop wallet type until the first successful page replaces it with the
     * server's withdrawalType.
     */
    private var walletType = WalletHistoryType.SHOP_WALLET.intValue()

    /**
     * Page index substituted into the URL's {pageIndex} slot; advanced after each response whose
     * body status is 200, reset to 0 by resetAndCallApi.
     */
    private var startIndex = 0
    /**
     * Becomes false once totalRecords is no more than the loaded count, which stops the scroll
     * listener from fetching.
     */
    private var hasMore = true
    /**
     * Stops the scroll listener from starting a second request while one is outstanding.
     */
    private var isLoading = false
    /**
     * Each request captures this value, and its callbacks act only if it is unchanged, so a
     * response from before a reset cannot touch the cleared list.
     */
    private var requestGeneration = 0

    private var layoutManager: LinearLayoutManager? = null

    private var walletHeaderModel: WalletHeaderModel? = null

    // views
    private var tvAmount: TextView? = null
    private var flMoneyActions: View? = null
    private var rlProgressBar: RelativeLayout? = null
    private var rlRetry: RelativeLayout? = null
    private var btnRetry: Button? = null
    private var recyclerView: RecyclerView? = null
    private var rlError: RelativeLayout? = null
    private var tvErrorMessage: TextView? = null
    private var tvErrorMessageRetryLayout: TextView? = null
    private var ivWalletTypeIcon: ImageView? = null
    private var tvSeeHow: TextView? = null
    private var layoutWalletActions: View? = null
    private var walletHeader: View? = null

    // Adapter
    private var transactionAdapter: WalletTransactionsAdapter? = null
    /**
     * The same list instance is passed to every adapter, so changes here are seen by the adapter
     * after notifyDataSetChanged; elements are nullable because null serves as the placeholder for
     * a page being loaded.
     */
    private val walletTransactionHistory = ArrayList<WalletHistoryTransactionModel?>()

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_default_wallet
    }

    /**
     * Relies on the fragment's view existing; every lookup is a safe call, so with no view all
     * fields stay null.
     */
    private fun init() {
        tvAmount = view?.findViewById(R.id.tv_amount)
        btnRetry = view?.findViewById(R.id.btn_retry)
        btnRetry?.setOnClickListener(this)
        flMoneyActions = view?.findViewById(R.id.fl_money_action)
        flMoneyActions?.visibility = View.GONE
        recyclerView = view?.findViewById(R.id.recycler_view)
        rlProgressBar = view?.findViewById(R.id.rl_progress_bar)
        rlRetry = view?.findViewById(R.id.rl_retry)
        rlError = view?.findViewById(R.id.rl_error)
        tvErrorMessage = view?.findViewById(R.id.tv_error_message)
        tvErrorMessageRetryLayout = view?.findViewById(R.id.tv_error_message_retry_layout)
        ivWalletTypeIcon = view?.findViewById(R.id.iv_wallet_type_icon)
        val ivBadge = view?.findViewById<ImageView>(R.id.iv_badge)
        val tvWalletTypeMsg = view?.findViewById<TextView>(R.id.tv_wallet_type_msg)
        walletHeader = view?.findViewById(R.id.wallet_header)
        val collapsingToolbarLayout =
            view?.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout)
        tvSeeHow = view?.findViewById(R.id.tv_see_how)
        tvSeeHow?.setOnClickListener(this)
        layoutWalletActions = view?.findViewById(R.id.layout_default_wallet_actions)
        layoutManager = LinearLayoutManager(activity)
        recyclerView?.layoutManager = layoutManager
        // Built with the default walletType; setWalletSpecificData swaps in a new adapter once the
        // first page reports the real type.
        transactionAdapter = WalletTransactionsAdapter(
            requireActivity(),
            childFragmentManager,
            walletType,
            walletTransactionHistory
        )
        recyclerView?.adapter = transactionAdapter
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls fetch, and only when more pages remain and no request is
                // in flight.
                if (dy > 0 && hasMore && !isLoading) {
                    val pastVisiblesItems = layoutManager!!
                        .findLastVisibleItemPosition()
                    // With 20 items loaded, the next page is requested once the last visible
                    // position reaches 17 (20 - 3) or beyond.
                    if (pastVisiblesItems >= walletTransactionHistory.size - 3) {
                        apiGetTransactions()
                    }
                }
            }
        })
    }

    /**
     * Restarts loading from page zero; called on every resume and from the retry button.
     */
    private fun resetAndCallApi() {
        rlProgressBar?.visibility = View.VISIBLE
        rlRetry?.visibility = View.GONE
        rlError?.visibility = View.GONE
        startIndex = 0
        // Incremented before clearing, so a callback still pending from an earlier request finds a
        // mismatched generation and does nothing.
        requestGeneration++
        walletTransactionHistory.clear()
        transactionAdapter?.notifyDataSetChanged()
        hasMore = true
        isLoading = false
        // isLoading is forced to false here. A response to a request made before the reset is
        // ignored, because its generation no longer matches.
        apiGetTransactions()
    }

    /**
     * Only the shop wallet type is handled; for any other type the icon and action layout are left
     * as they are.
     */
    private fun setWalletIconEtc() {
        if (walletType == WalletHistoryType.SHOP_WALLET.intValue()) {
            ivWalletTypeIcon?.setImageResource(R.drawable.ic_shop_wallet)
            layoutWalletActions?.visibility = View.GONE
        }
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.btn_retry) {
            resetAndCallApi()
        }
    }

    /**
     * Runs on every resume, so coming back to this fragment discards the loaded pages and starts
     * again at page zero.
     */
    override fun onResume() {
        super.onResume()
        resetAndCallApi()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // If the key is present but its value is null, init is skipped and the view fields stay
        // null, so later safe calls on them do nothing; if the key is absent, init runs with
        // walletHeaderModel still null.
        if (arguments != null && requireArguments().containsKey(EarningActivity.headerDataKey)) {
            walletHeaderModel =
                requireArguments().getSerializable(EarningActivity.headerDataKey) as WalletHeaderModel?
            if (walletHeaderModel == null) {
                return
            }
        }
        init()
    }

    private fun apiGetTransactions() {
        if (AppUtils2.isNetworkConnected(activity)) {
            isLoading = true
            // The placeholder is added only when earlier pages exist; the first page shows
            // rlProgressBar instead.
            if (walletTransactionHistory.size > 0) {
                walletTransactionHistory.add(null)
            }
            transactionAdapter?.notifyDataSetChanged()
            val httpClient: Retrofit =
                HttpClientProvider.createDefaultRetrofit(activity)
            val apiService: ApiService =
                httpClient.create(ApiService::class.java)
            // Percent signs are doubled so String.format keeps them literal, then {pageIndex}
            // becomes %s; for example "list?page={pageIndex}&q=50%" becomes "list?page=%s&q=50%%",
            // which formats with startIndex 2 to "list?page=2&q=50%".
            val strUrl = walletHeaderModel?.clickUrl.toString()
                .replace("%", "%%", false)
                .replace("{pageIndex}", "%s", false)
            // Captured before enqueueing so both callbacks can compare it against the current
            // generation.
            val generation = requestGeneration
            val call = apiService.getDynamicUrl(
                String.format(
                    strUrl,
                    startIndex
                )
            )
            call.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    // The activity check skips work once the fragment is detached, and the
                    // generation check drops responses from before the last reset.
                    if (activity != null && generation == requestGeneration) {
                        rlProgressBar?.visibility = View.GONE
                        if (null != response.body()) {
                            setWalletSpecificData(response)
                        } else if (null != response.errorBody()) {
                            AppUtils2.handleApiError(activity, response)
                            showErrorLayout(
                                CommonUtils.getLocalizedString(
                                    activity!!, R.string.oops_something_went_wrong
                                ), true
                            )
                        } else {
                            showErrorLayout(
                                CommonUtils.getLocalizedString(
                                    activity!!, R.string.oops_something_went_wrong
                                ), true
                            )
                        }
                        // On success setWalletSpecificData has already removed the placeholder, so
                        // this removal matters on the error paths; remove(null) drops only the
                        // first null.
                        isLoading = false
                        walletTransactionHistory.remove(null)
                        transactionAdapter?.notifyDataSetChanged()
                    }
                }

                override fun onFailure(
                    call: Call<ResponseBody?>,
                    t: Throwable
                ) {
                    if (activity != null && generation == requestGeneration) {
                        walletTransactionHistory.remove(null)
                        transactionAdapter?.notifyDataSetChanged()
                        isLoading = false
                        rlProgressBar?.visibility = View.GONE
                        AppUtils2.showGenericError(activity, t)
                        showErrorLayout(
                            CommonUtils.getLocalizedString(
                                activity!!, R.string.oops_something_went_wrong
                            ), true
                        )
                    }
                }
            })
        } else {
            // Without a network no request is made and isLoading is left unchanged; the retry
            // layout carries the no-internet message.
            rlProgressBar?.visibility = View.GONE
            showErrorLayout(
                CommonUtils.getLocalizedString(
                    requireActivity(),
                    R.string.oops_no_internet
                ), true
            )
        }
    }

    /**
     * The body is read once as a string; a parse error or any other exception is printed and
     * swallowed, so startIndex and hasMore stay unchanged for that page.
     */
    private fun setWalletSpecificData(response: Response<ResponseBody?>) {
        try {
            val gson = Gson()
            val model = gson.fromJson(
                response.body()!!.string(),
                WalletHistoryResponseModel::class.java
            )
            // This status comes from the JSON body, not the HTTP response code.
            if (model.httpStatus == 200L) {
                if (startIndex == 0) {
                    // The adapter takes the wallet type at construction, so a new adapter is
                    // attached to the same list once the real type is known.
                    walletType = model.data.withdrawalType.intValue()
                    transactionAdapter = WalletTransactionsAdapter(
                        requireActivity(),
                        childFragmentManager,
                        walletType,
                        walletTransactionHistory
                    )
                    recyclerView?.adapter = transactionAdapter
                    setWalletIconEtc()
                }
                walletTransactionHistory.remove(null)
                walletTransactionHistory.addAll(model.data.walletTransactionHistory)
                if (startIndex == 0) {
                    walletHeader?.visibility = View.VISIBLE
                    if (walletType ==
                        WalletHistoryType.SHOP_WALLET.intValue()
                    ) {
                        tvAmount?.text = model.data.shopWalletBalance.toString()
                        ivWalletTypeIcon?.setImageResource(R.drawable.ic_shop_wallet)
                    }
                }
                // Advances even when the page brought no rows.
                startIndex++
                if (model.data.totalRecords <= walletTransactionHistory.size) {
                    hasMore = false
                }
                // An empty list after a successful response shows rlError with the no-transactions
                // message instead of the retry layout.
                if (walletTransactionHistory.size == 0) {
                    rlError?.visibility = View.VISIBLE
                    tvErrorMessage?.text = CommonUtils.getLocalizedString(
                        requireActivity(), R.string.no_transactions
                    )
                    return
                }
            } else {
                showErrorLayout(
                    CommonUtils.getLocalizedString(
                        requireActivity(), R.string.oops_something_went_wrong
                    ), true
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows only the retry layout, not rlError; callers hide the progress bar themselves, and
     * resetAndCallApi hides this layout again before reloading.
     */
    private fun showErrorLayout(
        message: String?,
        showRetryBtn: Boolean
    ) {
        rlRetry?.visibility = View.VISIBLE
        tvErrorMessageRetryLayout?.text = message
        btnRetry?.visibility =
            if (showRetryBtn) View.VISIBLE else View.GONE
    }
}
