/*
 * Shows a wallet's transaction history as RecyclerView rows, where each null entry in the list is
 * drawn as a loading-spinner row instead of a transaction. For each real transaction,
 * onBindViewHolder fills the comment, date, details text, icon and status button, and sets up an
 * expandable details area. The expanded state lives in each model's isExpanded field, and both the
 * row click handler and the expand listener write to it, so a recycled row reopens in the same
 * state on rebind. Tapping the status button opens a WithdrawStatusDialog through the supplied
 * FragmentManager.
 */
package app.earnings.wallet

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.userdata.CommonUtils
import app.userdata.UserPreferences
import app.util.AppUtils2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dailyboard.base.custom_view.ExpandableLayout
import com.welnofen.R
import com.welnofen.base.PayBoardIndicApplication
import com.welnofen.ui.earnings.WithdrawStatusDialog
import com.elrevik.common.models.TransactionAction
import com.elrevik.common.models.WalletHistoryTransactionModel
import com.elrevik.common.utils.AppConstants
import java.util.Calendar

/**
 * Entries of walletTransactionHistory may be null, and each null becomes one loader row, so the
 * list size is also the row count.
 */
class WalletTransactionsAdapter(
    private val context: Context, private val fragmentManager: FragmentManager,
    private val walletType: Int,
    private val walletTransactionHistory: ArrayList<WalletHistoryTransactionModel?>
) : RecyclerView.Adapter<WalletTransactionsAdapter.MyViewHolder>() {
    /**
     * View type 0 means a transaction row and 1 means a loader row; onCreateViewHolder checks only
     * for 0, so any other type inflates the loader layout.
     */
    private var VIEW_TYPE_DEFAULT = 0
    private val VIEW_TYPE_LOADER = 1
    override fun getItemCount(): Int {
        return walletTransactionHistory.size
    }

    override fun getItemViewType(position: Int): Int {
        // A null entry is the only signal for a loader row.
        return if (walletTransactionHistory[position] == null) VIEW_TYPE_LOADER else VIEW_TYPE_DEFAULT
    }


    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int
    ) {
        // Loader rows get no binding, because their layout is only a progress bar.
        if (getItemViewType(position) != VIEW_TYPE_LOADER) {
            if (walletTransactionHistory[position] == null) return
            // The history title header is shown only on the first row and is hidden on every other
            // row, since recycled views may still have it visible.
            if (position == 0) {
                holder.transactionHistoryTitle?.visibility = View.VISIBLE
            } else {
                holder.transactionHistoryTitle?.visibility = View.GONE
            }
            val transaction = walletTransactionHistory[position]!!
            try {
                // The comment line is set only when the action is "credit" or "debit", matched
                // case-insensitively; other actions leave the comment line untouched.
                if (transaction.action.equals("credit", ignoreCase = true)) {
                    holder.commentLine?.text = transaction.comment
                } else if (transaction.action.equals("debit", ignoreCase = true)) {
                    holder.commentLine?.text = transaction.comment
                }
                try {
                    val c = Calendar.getInstance()
                    // transaction.date is read as epoch milliseconds, and Calendar turns it into a
                    // Date in the device's time zone.
                    c.timeInMillis = transaction.date
                    val currentLocalTime = c.time
                    // A language code of "en" uses the English format, and any other language uses
                    // the localized format.
                    if (UserPreferences.getInstance().getLanguage(context).language_code
                            .equals("en", ignoreCase = true)
                    ) {
                        holder.dateTime?.text =
                            AppConstants.DATE_FORMAT_ENGLISH.format(currentLocalTime)
                    } else {
                        holder.dateTime?.text =
                            AppConstants.DATE_FORMAT_LOCALIZED.format(currentLocalTime)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The saved state is applied first; the branches below may override it.
            holder.expandLayout?.setExpanded(transaction.isExpanded)
            // Debit rows are always collapsed and have no toggle. For example, an action of
            // "DEBIT" matches here because case is ignored.
            if (transaction.action.equals("debit", ignoreCase = true)) {
                holder.expandLayout?.setExpanded(false)
                holder.showMoreLess?.visibility = View.GONE
            } else if (transaction.transactionAction == TransactionAction.CAMPAIGN_CLICK.intValue().toLong() ||
                transaction.transactionAction == TransactionAction.WITHDRAWN.intValue().toLong()
            ) {
                if (transaction.transactionAction == TransactionAction.CAMPAIGN_CLICK.intValue().toLong())
                    // For a campaign click, the details text is the localized "ad" label followed
                    // by the campaign text.
                    holder.details?.text =
                        CommonUtils.getLocalizedString(context, R.string.ad) + " : " + transaction.campaign?.campaignText
                else if (transaction.transactionAction == TransactionAction.WITHDRAWN.intValue().toLong())
                    holder.details?.text =
                        CommonUtils.getLocalizedString(context, R.string.reason) + " : " +
                                transaction.withdrawalRejectionReason
                // showMoreLess is set to GONE in every branch, so only its text changes with the
                // expanded state.
                holder.showMoreLess?.visibility = View.GONE
                if (transaction.isExpanded) holder.showMoreLess?.text =
                    CommonUtils.getLocalizedString(context, R.string.show_less) else holder.showMoreLess?.text =
                    CommonUtils.getLocalizedString(context, R.string.show_more)
            } else {
                // Any other action is always collapsed.
                holder.expandLayout?.setExpanded(false)
                holder.showMoreLess?.visibility = View.GONE
            }
            // A non-empty genericMessage overrides both the details text and the collapse chosen
            // above. A debit row with a message therefore still reopens in its saved expanded
            // state.
            if (!TextUtils.isEmpty(transaction.genericMessage)) {
                holder.details?.text = transaction.genericMessage
                holder.showMoreLess?.visibility = View.GONE
                holder.expandLayout?.setExpanded(transaction.isExpanded)
                if (transaction.isExpanded) holder.showMoreLess?.text =
                    CommonUtils.getLocalizedString(context, R.string.show_less) else holder.showMoreLess?.text =
                    CommonUtils.getLocalizedString(context, R.string.show_more)
            }
            // Checks run in this order: generic message, then debit, then action type. A debit row
            // with a message still toggles because the message check comes first, while other
            // action types do nothing on click.
            holder.expandLayout?.setOnClickListener {
                if (walletTransactionHistory.size == 0) {
                    return@setOnClickListener
                }
                if (!TextUtils.isEmpty(transaction.genericMessage)) {
                    // The result of toggleExpansion is stored as the new expanded state, which
                    // keeps the model in step with the view.
                    walletTransactionHistory[position]?.isExpanded = holder.expandLayout!!.toggleExpansion()
                    return@setOnClickListener
                }
                if ("debit".equals(
                        walletTransactionHistory[position]?.action,
                        ignoreCase = true
                    )
                ) return@setOnClickListener
                if (transaction.transactionAction == TransactionAction.CAMPAIGN_CLICK.intValue().toLong()) walletTransactionHistory[position]?.isExpanded =
                    holder.expandLayout!!.toggleExpansion()
                if (transaction.transactionAction == TransactionAction.WITHDRAWN.intValue().toLong())
                    walletTransactionHistory[position]?.isExpanded =
                        holder.expandLayout!!.toggleExpansion()
            }
            // Every toggle updates the show-more/less label and saves the state to the model at
            // this bound position, so rebinding shows the same state.
            holder.expandLayout?.setOnExpandListener(object : ExpandableLayout.OnExpandListener {
                override fun onToggle(view: ExpandableLayout, child: View, expanded: Boolean) {
                    if (expanded) holder.showMoreLess?.text =
                        CommonUtils.getLocalizedString(context, R.string.show_less) else holder.showMoreLess?.text =
                        CommonUtils.getLocalizedString(context, R.string.show_more)
                    walletTransactionHistory[position]?.isExpanded = expanded
                }

                // Progress of the expand animation is not used.
                override fun onExpandOffset(
                    view: ExpandableLayout,
                    child: View,
                    offset: Float,
                    expanded: Boolean
                ) {
                }
            })
            // Icon choice: a cached file for the application icon URL if one exists, otherwise
            // loadIconIntoView with that URL, and the default wallet drawable when there is no
            // application or its URL is empty.
            if (transaction.application != null) {
                if (!TextUtils.isEmpty(transaction.application!!.iconImageURL)) {
                    val iconCacheFile = AppUtils2.getIconCacheFile(context, transaction.application!!.iconImageURL)
                    // Logs the path of the cache file at verbose level.
                    Log.v("fileee", "" + iconCacheFile.absoluteFile)
                    if (iconCacheFile.exists()) {
                        val requestOptions = RequestOptions().placeholder(
                            R.drawable.placeholder_img_rounded_corner
                        )
                        // The rounded placeholder shows until the cached file has loaded.
                        Glide.with(context).load(iconCacheFile.absolutePath).apply(requestOptions)
                            .into(holder.miniAppIcon!!)
                    } else {
                        AppUtils2.loadIconIntoView(context, transaction.application!!.iconImageURL, holder.miniAppIcon!!)
                    }
                } else {
                    Glide.with(context)
                        .load(R.drawable.ic_shop_wallet)
                        .apply(
                            RequestOptions()
                                .placeholder(R.drawable.placeholder_img_rounded_corner)
                        )
                        .into(holder.miniAppIcon!!)
                }
            } else {
                Glide.with(context)
                    .load(R.drawable.ic_shop_wallet)
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.placeholder_img_rounded_corner)
                    )
                    .into(holder.miniAppIcon!!)
            }
            // A tap anywhere on the row goes through the same expand logic as a tap on the
            // expandable area.
            holder.parentLayout?.setOnClickListener { holder.expandLayout?.performClick() }
            // The status button shows only when an identifier exists, and the click handler's !!
            // depends on this.
            holder.checkStatus?.visibility =
                if (transaction.identifier == null) View.GONE else View.VISIBLE

            holder.checkStatus?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Each tap logs an analytics event and then opens a new status dialog for this
                    // transaction.
                    PayBoardIndicApplication.logAnalyticsEvent("withdraw_status_check")
                    val dialog = WithdrawStatusDialog()
                    val bundle = Bundle()
                    // The dialog reads the identifier from its arguments under the key
                    // "TRANSACTION_IDENTIFIER".
                    bundle.putLong("TRANSACTION_IDENTIFIER", transaction.identifier!!)
                    dialog.arguments = bundle
                    // "withdrawStatus" is the fragment tag under which the dialog is added.
                    dialog.show(fragmentManager, "withdrawStatus")
                }

            })

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        // The two layouts hold different views, so each field of the holder may be null.
        val view: View = if (viewType == VIEW_TYPE_DEFAULT) {
            LayoutInflater.from(context).inflate(
                R.layout.single_row_earnings_transaction,
                parent, false
            )
        } else {
            //Inflating the layout of loader
            LayoutInflater.from(context)
                .inflate(R.layout.item_progress_bar_loader, parent, false)
        }
        return MyViewHolder(view)
    }

    /**
     * Views are looked up once per holder. findViewById returns null for IDs not in the inflated
     * layout, which is why every field is nullable and loader rows can use the same holder.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val commentLine: TextView? = itemView.findViewById(R.id.tv_comment_line)
        val dateTime: TextView? = itemView.findViewById(R.id.tv_date_time)
        val details: TextView? = itemView.findViewById(R.id.tv_details)
        val expandLayout: ExpandableLayout? = itemView.findViewById(R.id.ll_expand)
        val showMoreLess: TextView? = itemView.findViewById(R.id.tv_show_more_less)
        val transactionHistoryTitle: TextView? = itemView.findViewById(R.id.tv_transaction_history_title)
        val parentLayout: View? = itemView.findViewById(R.id.parent_layout)
        val miniAppIcon: ImageView? = itemView.findViewById(R.id.iv_mini_app_icon)
        val checkStatus: TextView? = itemView.findViewById(R.id.tv_check_status)


    }

}
