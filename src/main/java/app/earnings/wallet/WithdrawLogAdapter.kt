/*
 * The adapter reads the list it was given at each call, so a changed list needs a notify call.
 * Each row's views are found once in LogViewHolder and filled in onBindViewHolder.
 */
package app.earnings.wallet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.welnofen.R
import com.elrevik.common.models.wallet.WithdrawLogsResponse
import com.elrevik.common.utils.AppConstants
import java.util.Date

/**
 * One row per payment log of a withdrawal: its status, message and date.
 */
class WithdrawLogAdapter(
    private val context: FragmentActivity,
    private val logs: List<WithdrawLogsResponse.UserPaymentLog>
) : RecyclerView.Adapter<WithdrawLogAdapter.LogViewHolder>() {

    override fun getItemCount(): Int = logs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogViewHolder {
        return LogViewHolder(
            LayoutInflater.from(context).inflate(R.layout.single_row_withdraw_log, parent, false)
        )
    }

    override fun onBindViewHolder(holder: LogViewHolder, position: Int) {
        val log = logs[position]
        holder.status.text = log.status
        holder.message.text = log.message
        // log.date is taken as epoch milliseconds by the Date(long) constructor and formatted with
        // the shared AppConstants.DATE_FORMAT_ENGLISH formatter.
        holder.date.text = AppConstants.DATE_FORMAT_ENGLISH.format(Date(log.date))
    }

    class LogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These ids must exist in single_row_withdraw_log; otherwise findViewById returns null and
         * the non-null TextView fields throw when the holder is created.
         */
        val status: TextView = itemView.findViewById(R.id.tv_log_status)
        val message: TextView = itemView.findViewById(R.id.tv_log_message)
        val date: TextView = itemView.findViewById(R.id.tv_log_date)
    }
}
