/*
 * Shows a list of ChannelData rows, each with an image, name, description, subscriber count and
 * action buttons, and sends each tap to the ChannelListener, to stored preferences or to a web
 * page. onCreateViewHolder inflates channel_adapter_item, ChannelViewHolder looks up its views
 * once, and onBindViewHolder fills them for one position and sets the click handlers. Any page is
 * opened through openUrl, which may first fetch mini-app data behind the shared progress dialog.
 * Rows are read live from channels, so code that changes that list must notify the adapter.
 */
package app.channels

import android.app.ProgressDialog
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.welnofen.R.id as ViewIds
import app.callback.ApiCallback
import app.userdata.CommonUtils
import app.userdata.UserPreferences
import app.util.AppUtils2 as AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welnofen.R
import com.welnofen.base.PayBoardIndicApplication
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.chat.model.channel_model.ChannelData

class ChannelsAdapter(
    var context: FragmentActivity,
    var channels: MutableList<ChannelData>,
    var channelListener: ChannelListener?,
) : RecyclerView.Adapter<ChannelsAdapter.ChannelViewHolder>() {
    /**
     * Created with the adapter and reused for every load in openUrl that must fetch data before
     * the page opens; init sets its message once.
     */
    private var dialog: ProgressDialog? = ProgressDialog(context)

    init {
        dialog?.setMessage(CommonUtils.getLocalizedString(context, R.string.please_wait))
    }

    override fun getItemCount(): Int {
        return channels.size
    }

    /**
     * onListEnd asks for more rows; onChannelSelected gets only channels that have both an id and
     * a shop id.
     */
    interface ChannelListener {
        fun onListEnd()
        fun onChannelSelected(channelData: ChannelData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelsAdapter.ChannelViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.channel_adapter_item, parent, false)
        return ChannelViewHolder(v)
    }




    /**
     * Holders are recycled, so each view that one branch changes is reset in the other branch;
     * otherwise state or click handlers from an earlier channel would stay on the row.
     */
    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val channel = channels.get(position)
        val subscriptionText: TextViewLocalized = holder.subscriptionNumber
        subscriptionText.visibility = View.VISIBLE

        // Only channels with both an id and a shop id can be the default shop; other rows show no
        // default state and have no toggle action.
        if (channel.id != null && channel.shop?.shop_id != null) {
            // mark the user's default shop
            if (UserPreferences.getInstance().getDefaultShopId(context) == channel.shop?.shop_id) {
                holder.defaultText?.visibility = View.VISIBLE
                holder.defaultCheckBox?.setImageResource(R.drawable.ic_check)
            } else {
                holder.defaultText?.visibility = View.GONE
                holder.defaultCheckBox?.setImageResource(R.drawable.transparent)
            }
            // Saves this shop as the default, rebinds all rows so the check mark moves to it, then
            // sends REFRESH_DASHBOARD_FRAGMENT as a local broadcast so listening screens can
            // reload.
            holder.defaultLayout?.setOnClickListener {
                UserPreferences.getInstance()
                    .setDefaultShopId(context, channel.shop?.shop_id)
                notifyDataSetChanged()
                if (context != null) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("REFRESH_DASHBOARD_FRAGMENT"))
                }
            }
        } else {
            holder.defaultText?.visibility = View.GONE
            holder.defaultCheckBox?.setImageResource(R.drawable.transparent)
            // Removes a handler that a shop row may have left on this recycled holder.
            holder.defaultLayout?.setOnClickListener(null)
        }
        holder.editButton.setOnClickListener {
            if(channel.id != null && channel.shop?.shop_id != null)
                channelListener?.onChannelSelected(channel)
            else
                notAShop(CommonUtils.getLocalizedString(context, R.string.Not_a_shop))
        }
        // A null catalog URL shows the Shop_not_ready toast; a blank one does nothing.
        holder.viewShopButton.setOnClickListener {
            PayBoardIndicApplication.logAnalyticsEvent("click_view_shop_btn")
            if (channel.shop?.catalog_url != null) {
                if (!channel.shop?.catalog_url!!.isBlank()) {
                    openUrl(channel.shop?.catalog_url!!)
                }
            } else {
                notAShop(CommonUtils.getLocalizedString(context, R.string.Shop_not_ready))
            }
        }
        // Rows without a shop ignore the tap, and openAddproduct does nothing when no add-product
        // URL is stored.
        holder.addProductsButton.setOnClickListener {
            PayBoardIndicApplication.logAnalyticsEvent("click_add_product_btn")
            channel.shop?.let { openAddproduct(it.shop_id) }
        }
        val channelImage = holder.channelImage
        // With an empty image URL the holder shows the placeholder, not the last channel's image.
        if (channel.imageUrl.length > 0)
            Glide.with(context)
                .load(channel.imageUrl)
                .apply(RequestOptions().placeholder(R.drawable.shop_plac))
                .into(channelImage)
        else {
            // Cancels any pending load into this recycled view, so a late result cannot replace
            // the placeholder.
            Glide.with(context).clear(channelImage)
            channelImage.setImageResource(R.drawable.shop_plac)
        }

        // Names of one character or less are not shown; the name text is cleared instead.
        if (channel.name.length > 1) {
            val nameText = holder.nameText
            nameText.text = channel.name
        } else {
            holder.nameText.text = ""
        }

        // For a count of 12 this shows "12 " followed by the localized unsubscribe string.
        subscriptionText.text = channel.subscriber_count.toString() + " " + CommonUtils.getLocalizedString(context,  R.string.unsubscribe)

        val descriptionText = holder.discriptionText
        // A null or empty description hides the view, so the row leaves no space for it.
        if (channel.description != null && channel.description.isNotEmpty()) {
            descriptionText.text = channel.description
            descriptionText.visibility = View.VISIBLE
        } else {
            descriptionText.visibility = View.GONE
        }

        // Runs each time the last position is bound, including rebinds after notifyDataSetChanged,
        // so the listener can get repeated calls for the same end of the list.
        if (position == channels.size - 1) {
            if (channelListener != null) {
                channelListener!!.onListEnd()
            }
        }
    }

    /**
     * The default-shop views are nullable and the bind code reaches them only through safe calls,
     * so a layout without them still binds.
     */
    class ChannelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameText: TextView
        var discriptionText: TextView
        var subscriptionNumber: TextViewLocalized
        var channelImage: ImageView
        val viewShopButton: TextViewLocalized
        val addProductsButton: TextViewLocalized
        val editButton: TextViewLocalized
        val defaultLayout: LinearLayout?
        val defaultText: TextViewLocalized?
        val defaultCheckBox: ImageView?

        init {
            nameText = itemView.findViewById(ViewIds.nameText)
            discriptionText = itemView.findViewById(ViewIds.discriptionText)
            subscriptionNumber = itemView.findViewById(ViewIds.subscriptionNumber)
            val textView: ConstraintLayout = itemView.findViewById(ViewIds.channelParent)
            channelImage = itemView.findViewById(ViewIds.imageView)
            viewShopButton = itemView.findViewById(ViewIds.viewShopButton)
            addProductsButton = itemView.findViewById(ViewIds.addProductsButton)
            editButton = itemView.findViewById(ViewIds.editButton)
            defaultLayout = itemView.findViewById(ViewIds.defaultLayout)
            defaultText = itemView.findViewById(ViewIds.defaultText)
            defaultCheckBox = itemView.findViewById(ViewIds.defaultCheckBox)
        }
    }

    /**
     * Opens clickUrl at once when the local database has the mini-app record with id 137;
     * otherwise it shows the dialog and fetches the default mini app. It opens the URL on success,
     * or dismisses the dialog and shows a toast on failure.
     */
    fun openUrl(clickUrl: String) {
        if (AppDB.getInstance(context).miniAppModelDao().fetMiniAppData(137L) != null) {
            AppUtils.openWebUrl(context, clickUrl)
        } else {
            if (dialog != null)
                dialog!!.show()
                AppUtils.fetchDefaultMiniApp(object : ApiCallback<Any> {
                    override fun onSuccess(abc: Any) {
                        if (dialog != null)
                            dialog!!.dismiss()
                        AppUtils.openWebUrl(context, clickUrl)
                    }

                    override fun onFailure() {
                        if (context != null) {
                            if (dialog != null)
                                dialog!!.dismiss()
                            Toast.makeText(context, CommonUtils.getLocalizedString(
                                context,  R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                        }
                    }
                }, context)
        }
    }
    /**
     * Adds a shopid query parameter to the stored add-product URL and opens the result; for
     * example, shop 42 adds shopid=42.
     */
    fun openAddproduct(shopId: Long) {
        if (!TextUtils.isEmpty(UserPreferences.getInstance().getAddProductUrl(context))) {
            val outboundUrl =
                AppUtils.appendQueryParam(
                    "${UserPreferences.getInstance().getAddProductUrl(context)}",
                    "shopid",
                    shopId.toString()
                )
            openUrl(outboundUrl)
        }
    }
    /**
     * Shows msg as a long toast, both for rows that are not shops and for shops that are not
     * ready.
     */
    fun notAShop(msg : String) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
        }
    }

}
