/*
 * Starts saving a chat image when its download control is tapped, hiding the holder's Oppu button
 * and showing its progress bar before the save begins.
 */
package app.chat.adapter

import android.view.View
import app.util.AppUtils2
import com.elrevik.common.models.chat.model.ImageChatMessage

class ImageOpenClickListener(
    val holder: ChatAdapter.ChatViewHolder,
    val message: ImageChatMessage
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.downloadOppuMediaButton?.visibility = View.GONE
        holder.downloadOppuMediaBar?.visibility = View.VISIBLE
        val mediaResponse = message.mediaResponse

        val mediaVariantDTOs = mediaResponse.mediaVariantDTOs

        //get media url of appropriate size
        mediaVariantDTOs.forEach {
            // Only variants matching ChatAdapter.originalSize are saved; if none match, the bar
            // stays showing with nothing started.
            if (it.size == ChatAdapter.originalSize) {
                //start image download
                AppUtils2.saveImageFromUrl(it.url, message.name, true)
            }
        }
    }
}
