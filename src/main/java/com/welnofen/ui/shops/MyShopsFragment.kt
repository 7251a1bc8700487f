/*
 * Shows a paged list of the user's shops in a RecyclerView, fetched from a URL passed in the
 * fragment arguments. onViewCreated reads that URL and, only if it is present, builds the adapter,
 * which starts the first fetch. Later fetches run when the adapter reports the list end while more
 * pages are expected. Each fetch puts the current item count in place of the page placeholder,
 * parses the body with Gson and appends the result to channelList. pendingCall blocks overlapping
 * requests and lets a local refresh broadcast cancel, clear and reload. Time between resume and
 * pause is recorded as a shop session.
 */
package com.welnofen.ui.shops

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.channels.ChannelsAdapter
import app.util.DeepLinkParser
import app.network.ApiService
import app.network.HttpClientProvider
import app.userdata.CommonUtils
import com.google.gson.Gson
import com.welnofen.R
import com.welnofen.base.PayBoardIndicApplication
import com.elrevik.common.appdb.entities.session.SessionType
import com.elrevik.common.appdb.utils.Utils
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.chat.model.channel_model.ChannelData
import com.elrevik.common.models.chat.model.channel_model.ChannelListWraprer
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.CreateShopDialog

class MyShopsFragment : Fragment() {
    /**
     * Holds the layout inflated in onCreateView and stays null if inflation throws.
     */
    private var mView: View? = null

    var shopsAdapter: ChannelsAdapter? = null
    var clickUrl: String? = null
    /**
     * Backing list handed to the adapter; its size is also the offset sent for the next page.
     */
    val channelList: MutableList<ChannelData> = ArrayList()
    /**
     * Set false after an empty, unsuccessful or failed page, so onListEnd stops asking for more.
     */
    var haveMore = true
    /**
     * Set in onResume and restarted after each logged session; it is -1 until the first resume.
     */
    private var sessionStartMillis: Long = -1
    /**
     * The in-flight request, or null; callbacks compare against it to drop results of cancelled
     * calls.
     */
    private var pendingCall: Call<ResponseBody>? = null

    private fun setAdapter() {
        // Selecting a shop opens CreateShopDialog with that shop's data; reaching the list end
        // fetches the next page only while haveMore is true.
        shopsAdapter = ChannelsAdapter(requireActivity(), channelList, object : ChannelsAdapter.ChannelListener {
            override fun onChannelSelected(channelData: ChannelData) {
                PayBoardIndicApplication.logAnalyticsEvent("click_edit_shop_btn")

                val fm = childFragmentManager
                if (fm != null) {
                    val fragment = CreateShopDialog().newInstance(channelData)
                    fragment.show(fm, "shopping create frgments")
                }
            }

            override fun onListEnd() {
                if (haveMore) {
                    getShopList()
                }
            }
        })

        requireView().findViewById<RecyclerView>(R.id.channelListRecy).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.channelListRecy).adapter = shopsAdapter

        // Starts loading the first page once the adapter is attached.
        getShopList()
    }

    private fun getShopList() {
        // Only one request runs at a time, so a repeated onListEnd during a load returns here.
        if (pendingCall != null) return
        // The progress overlay is shown only for the first page, so appending pages does not cover
        // rows already loaded.
        if (channelList.size == 0) requireView().findViewById<RelativeLayout>(R.id.rl_progress_bar).visibility = View.VISIBLE

        val retrofit = HttpClientProvider.createDefaultRetrofit(PayBoardIndicApplication.getInstance())
        val apiService = retrofit.create(ApiService::class.java)
        var url: String? = null
        url = clickUrl
        // The offset is the number of shops already loaded; for example, with 20 shops,
        // {pageindex} becomes 20. The call is stored before enqueue so the callbacks can match it.
        apiService.getDynamicUrl(url?.replace("{pageindex}", channelList.size.toString())).also { pendingCall = it }.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Ignores a response from a call that a refresh has cancelled or replaced.
                if (call != pendingCall) return
                pendingCall = null
                // The view is looked up null-safely because the response may arrive after the view
                // is gone.
                view?.findViewById<RelativeLayout>(R.id.rl_progress_bar)
                    ?.let { it.visibility = View.GONE }

                try {
                    if (response.body() == null) {
                        haveMore = false
                        noShopMessage(CommonUtils.getLocalizedString(activity, R.string.something_went_wrong))
                        return
                    }

                    val gson = Gson()

                    // string() reads and consumes the body stream, so the body is read only once,
                    // here.
                    val mTopDisplayModel1: ChannelListWraprer? = gson.fromJson(
                        response.body()!!.string(),
                        ChannelListWraprer::class.java
                    )
                    // A null parse, a false success flag or an empty message list ends paging; the
                    // no-shops text appears only if nothing was loaded, so a final empty page
                    // keeps the existing rows.
                    if (mTopDisplayModel1 == null || !mTopDisplayModel1.success || mTopDisplayModel1.message.isEmpty()) {
                        haveMore = false
                        if (channelList.size == 0)
                            noShopMessage(CommonUtils.getLocalizedString(activity, R.string.no_myshop_message))
                        return
                    }

                    channelList.addAll(mTopDisplayModel1.message)

                    // A non-empty page was returned, so another request may follow when the list
                    // end is reached.
                    haveMore = true
                    shopsAdapter?.notifyDataSetChanged()

                    // Hides any earlier no-shops or error text once rows exist.
                    view?.findViewById<TextViewLocalized>(R.id.messageText)?.run {
                        visibility = View.GONE
                    }
                } catch (e: Exception) {
                    // Errors while reading or parsing stop paging and show a generic error
                    // message.
                    haveMore = false
                    noShopMessage(CommonUtils.getLocalizedString(activity, R.string.something_went_wrong))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (call != pendingCall) return
                pendingCall = null
                // A network failure stops paging with no message; after this only a refresh
                // broadcast starts loading again.
                haveMore = false
                view?.findViewById<RelativeLayout>(R.id.rl_progress_bar)
                    ?.let { it.visibility = View.GONE }
            }
        })
    }

    /**
     * On CREATE_EDIT_SHOP_ACTION, cancels the in-flight page and clears pendingCall so getShopList
     * is not blocked. It then empties the list and reloads from offset 0.
     */
    private val shopRefreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            pendingCall?.cancel()
            pendingCall = null
            channelList.clear()
            shopsAdapter?.notifyDataSetChanged()
            getShopList()
        }
    }

    override fun onStart() {
        super.onStart()
        // The receiver is registered only while the fragment is started, matching the unregister
        // in onStop.
        try {
            LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(shopRefreshReceiver, IntentFilter("CREATE_EDIT_SHOP_ACTION"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(shopRefreshReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(viewmain: View, savedInstanceState: Bundle?) {
        super.onViewCreated(viewmain, savedInstanceState)

        if (arguments != null)
            clickUrl = arguments?.getString("clickUrl")


        // Without clickUrl, the list, the create button and the help link are never set up.
        if (clickUrl != null) {
            setAdapter()
            val createChannel = requireView().findViewById<TextViewLocalized>(R.id.createChannel)
            createChannel.setOnClickListener {
                PayBoardIndicApplication.logAnalyticsEvent("click_create_shop_btn")
                val fm = childFragmentManager
                if (fm != null) {
                    // Passing null opens the dialog for a new shop rather than an existing one.
                    val dialog = CreateShopDialog().newInstance(null)
                    dialog.show(fm, "shopping create frgments")
                }
            }


            val whatsAppHelp = requireView().findViewById<TextViewLocalized>(R.id.whatsAppHelp)
            whatsAppHelp.setOnClickListener {
                activity?.let { it1 -> DeepLinkParser.showHelp(it1) }
            }

        }
    }

    /**
     * Shows msg in the message text view, if the view still exists.
     */
    private fun noShopMessage(msg: String) {
        view?.findViewById<TextViewLocalized>(R.id.messageText)?.run {
            visibility = View.VISIBLE
            text = msg
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            mView = inflater.inflate(R.layout.fragment_shop_child, container, false)
        } catch (e: InflateException) {
            e.message
        }
        return mView
    }

    override fun onResume() {
        super.onResume()
        // Starts timing the visible session that onPause logs.
        sessionStartMillis = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        logEvent()
    }

    /**
     * Records the time since the last resume as a SHOP session, then restarts the timer; it does
     * nothing when the fragment is not attached to an activity.
     */
    private fun logEvent() {
        activity ?: return
        val currentTime = System.currentTimeMillis()
        val duration: Long = currentTime - sessionStartMillis
        Utils.createSessionBeanAndInsert(
            activity,
            null,
            sessionStartMillis,
            System.currentTimeMillis(),
            duration,
            SessionType.SHOP
        )
        sessionStartMillis = System.currentTimeMillis()
    }
}
