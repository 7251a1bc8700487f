/*
 * Follows the same flow as the Oppu listener, but uses the holder's Me button and bar and passes
 * false rather than true as the save call's last argument.
 */
package app.chat.adapter

import android.view.View
import app.util.AppUtils2
import com.elrevik.common.models.chat.model.ImageChatMessage

/**
 * onClick for downloading image
 */
class ImageSaveClickListener(
    val holder: ChatAdapter.ChatViewHolder,
    val message: ImageChatMessage
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.downloadMeMediaButton?.visibility = View.GONE
        holder.downloadMeMediaBar?.visibility = View.VISIBLE
        val mediaResponse = message.mediaResponse

        val mediaVariantDTOs = mediaResponse.mediaVariantDTOs

        //get media url of appropriate size
        mediaVariantDTOs.forEach {
            // Each variant matching ChatAdapter.originalSize starts its own save; with no match,
            // the bar stays visible.
            if (it.size == ChatAdapter.originalSize) {
                //start image download
                AppUtils2.saveImageFromUrl(it.url, message.name, false)
            }
        }
    }
}
