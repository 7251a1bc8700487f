/*
 * selectedPosition decides which bound row has isSelected set. setSelectedPosition moves it and
 * rebinds only the old and new rows. Thumbnails load through Glide, with a placeholder shown until
 * the image arrives.
 */
package app.ui.main.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elrevik.common.models.IntroVideoDto
import com.welnofen.R

/**
 * The help videos as a row of thumbnails with titles; the selected one is marked.
 */
class IntroVideoAdapter(
    private val context: Context,
    private val videos: ArrayList<IntroVideoDto>?
) : RecyclerView.Adapter<IntroVideoAdapter.VideoViewHolder>() {

    var selectedPosition = 0
        private set

    fun setSelectedPosition(position: Int) {
        // The old index is kept so its row can be rebound and lose the mark. If old and new are
        // the same, that row is simply rebound twice.
        val previous = selectedPosition
        selectedPosition = position
        notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    /**
     * A null list counts as empty, so onBindViewHolder is never called and the !! below is not
     * reached.
     */
    override fun getItemCount(): Int = videos?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder =
        VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_intro_video, parent, false))

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val video = videos!![position]
        holder.title.text = video.title
        Glide.with(context).load(video.thumbUrl).placeholder(R.drawable.bg_intro_video_thumb).into(holder.thumb)
        holder.itemView.isSelected = position == selectedPosition
    }

    class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumb: ImageView = view.findViewById(R.id.ivIntroVideoThumb)
        val title: TextView = view.findViewById(R.id.tvIntroVideoTitle)
    }
}
