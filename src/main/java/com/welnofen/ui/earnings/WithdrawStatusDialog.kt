/*
 * Shows a bottom sheet that fetches and displays the withdrawal status of one transaction.
 * onViewCreated sets up the list and close button, reads the transaction id from the arguments,
 * and starts apiGetStatus only when that id is non-negative. The Retrofit callback runs later, so
 * it looks each view up again from view and returns early if the fragment no longer has an
 * activity. onCreateDialog attaches BottomSheetSetup so the sheet opens fully expanded.
 */
package com.welnofen.ui.earnings

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.earnings.wallet.WithdrawLogAdapter
import app.network.ApiService
import app.network.HttpClientProvider
import app.userdata.CommonUtils
import app.util.AppUtils2 as AppUtils
import com.welnofen.R.id as ViewIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welnofen.R
import com.welnofen.custom_widgets.RoundedCornerBottomSheet
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.wallet.WithdrawLogsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WithdrawStatusDialog: RoundedCornerBottomSheet() {

    /**
     * Holds -1 until arguments supply an id; any negative value stops onViewCreated from sending
     * the request.
     */
    private var transactionIdentifier : Long = -1

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_withdraw_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recycler = view.findViewById<RecyclerView>(ViewIds.recycleViewStatus)
        // The layout manager is set now because the adapter is only attached later, when the
        // asynchronous response arrives.
        recycler?.layoutManager = LinearLayoutManager(activity)

        val toggle = view.findViewById<ImageView>(ViewIds.image_toggle)
        toggle?.setOnClickListener {
            dismiss()
        }

        arguments?.let {
            // If the key is missing, the field keeps -1; if the key is present, getLong's default
            // is also -1, so both cases lead to the toast below.
            if(it.containsKey("TRANSACTION_IDENTIFIER"))
            transactionIdentifier = it.getLong("TRANSACTION_IDENTIFIER", -1)
            // The wallet type is read but not used
            if(it.containsKey("WALLET_TYPE"))
            it.getInt("WALLET_TYPE", -1)
        }

        // For example, a dialog opened with no arguments keeps -1, so it shows a toast and sends
        // no network call.
        if(transactionIdentifier < 0) {
            Toast.makeText(activity, CommonUtils.getLocalizedString(activity, R.string.no_transaction_id), Toast.LENGTH_SHORT).show();
        } else {
            apiGetStatus()
        }
    }



    /**
     * Shows the progress bar, then builds a Retrofit service and enqueues the call, so the result
     * arrives through the callback and not as a return value.
     */
    private fun apiGetStatus() {
        if(activity == null){
            return;
        }

        view?.findViewById<ProgressBar>(ViewIds.progressStatus)?.visibility = View.VISIBLE

        HttpClientProvider.createDefaultRetrofit(activity)
                .create(ApiService::class.java)
                .fetchWithdrawalState(transactionIdentifier)
                .enqueue(object :Callback<WithdrawLogsResponse>{
                    override fun onResponse(call: Call<WithdrawLogsResponse>, response: Response<WithdrawLogsResponse>) {
                        // The response may arrive after the fragment has been detached, so this
                        // check comes before any view work.
                        if(activity == null){
                            return;
                        }
                        view?.findViewById<ProgressBar>(ViewIds.progressStatus)?.visibility = View.GONE

                        try {
                            // Retrofit's body() is null for non-successful HTTP responses, so
                            // those responses end in the something_went_wrong branch.
                            val response = response.body()
                            if (response != null ) {
                                if(!TextUtils.isEmpty(response.etaMessage)) {
                                    // The ETA text is inserted into the localized template, and
                                    // the full sentence is passed to highlightText together with
                                    // the raw ETA text.
                                    val etaString = String.format(CommonUtils.getLocalizedString(activity, R.string.withdraw_eta_date_message), response.etaMessage)
                                    view?.findViewById<TextViewLocalized>(ViewIds.tvETA)?.text = AppUtils.highlightText(etaString, response.etaMessage)
                                    view?.findViewById<TextViewLocalized>(ViewIds.tvETA)?.visibility = View.VISIBLE
                                }else {
                                    view?.findViewById<TextViewLocalized>(ViewIds.tvETA)?.text = ""
                                    view?.findViewById<TextViewLocalized>(ViewIds.tvETA)?.visibility = View.GONE
                                }
                                // A null userPaymentLogs throws at the !! operator, and the catch
                                // below turns that into the generic error message.
                                if (!response.userPaymentLogs!!.isEmpty()) {
                                    // If activity became null between the earlier check and this
                                    // line, the adapter is null and the list stays empty.
                                    val adapter = activity?.let { WithdrawLogAdapter(it, response.userPaymentLogs) }
                                    view?.findViewById<RecyclerView>(ViewIds.recycleViewStatus)?.adapter = adapter
                                }else {
                                    // When the list is empty, no adapter is attached and the
                                    // message goes to tvError instead.
                                    view?.findViewById<TextViewLocalized>(ViewIds.tvError)?.text = CommonUtils.getLocalizedString(activity, R.string.no_entries_found_in_withdraw_status)
                                }
                            }else {
                                    view?.findViewById<TextViewLocalized>(ViewIds.tvError)?.text = CommonUtils.getLocalizedString(activity, R.string.something_went_wrong)
                            }
                        }catch (e:Exception){
                            e.printStackTrace();
                            view?.findViewById<TextViewLocalized>(ViewIds.tvError)?.text = CommonUtils.getLocalizedString(activity, R.string.something_went_wrong)
                        }
                    }

                    // Retrofit calls this on network or conversion errors, and the progress bar is
                    // hidden here as well as on success.
                    override fun onFailure(call: Call<WithdrawLogsResponse>, t: Throwable) {
                        if(activity == null){
                            return;
                        }
                        view?.findViewById<TextViewLocalized>(ViewIds.tvError)?.text = CommonUtils.getLocalizedString(activity, R.string.something_went_wrong)
                        view?.findViewById<ProgressBar>(ViewIds.progressStatus)?.visibility = View.GONE
                    }

                })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        // The cast only works if the parent creates a BottomSheetDialog; BottomSheetSetup relies
        // on that type.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setOnShowListener(BottomSheetSetup)
        return dialog
    }


    // Shows the sheet fully expanded, skipping the collapsed state
    object BottomSheetSetup: DialogInterface.OnShowListener {

        /**
         * Finds the Material sheet container by design_bottom_sheet; the !! throws if it is
         * missing. It then sets the state to expanded, turns on skipCollapsed so dragging down
         * hides the sheet without stopping at the collapsed height, and allows hiding.
         */
        override fun onShow(di: DialogInterface?) {
            val dialog = di as BottomSheetDialog
            val bottomView = dialog.findViewById<View>(R.id.design_bottom_sheet)!!

            var behavior = BottomSheetBehavior.from(bottomView)

            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            behavior = BottomSheetBehavior.from(bottomView)
            behavior.skipCollapsed = true

            behavior = BottomSheetBehavior.from(bottomView)
            behavior.isHideable = true
        }
    }

}
