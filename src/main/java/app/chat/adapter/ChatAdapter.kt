/*
 * Renders a chat conversation in a RecyclerView from one of three sources, chosen in the order
 * itemsLocal, channelItems, items, so getItemCount and getMessage2 always read the same list for a
 * position. getMessage2 turns each position into an FBChatMessage, either by parsing stored JSON
 * or by building one from channel content. getItemViewType maps that message's sender and type to
 * an integer view type, onCreateViewHolder inflates the matching layout, ChatViewHolder looks up
 * only that layout's views, and onBindViewHolder hands the message to one set* method per type.
 * getDate compares each message's formatted day with the previous position's to decide whether a
 * date header shows. Each bind calls getMessage2 three or four times, the fourth when getDate also
 * reads the previous position.
 */
package app.chat.adapter

import android.app.ProgressDialog
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.welnofen.R.id as ViewIds
import app.userdata.CommonUtils as LocalizationUtils
import app.userdata.UserPreferences
import app.util.AppUtils
import app.util.AppUtils2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.welnofen.R
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.chat.model.ChatMessageType
import com.elrevik.common.models.chat.model.DBChatMessage
import com.elrevik.common.models.chat.model.FBChatMessage
import com.elrevik.common.models.chat.model.FBChatMsgCustomDesign
import com.elrevik.common.models.chat.model.GroupActionMessage
import com.elrevik.common.models.chat.model.GroupType
import com.elrevik.common.models.chat.model.ImageChatMessage
import com.elrevik.common.models.chat.model.channel_model.ChannelContentWrapper
import com.elrevik.common.models.chat.model.channel_model.ChannelData
import com.elrevik.common.models.chat.model.channel_model.ChannelMessageType
import com.elrevik.common.models.winners.ChatVideoResponse
import com.elrevik.common.models.winners.MediaResponse
import java.io.File
import java.text.SimpleDateFormat
import kotlin.math.abs

/**
 * A single holder class and integer view types cover every row kind: -1 for unsupported messages,
 * 0 and 7 for common rows, 1 and 2 for sent and received text, 5 and 6 for sent and received
 * images, and 8 and 9 for sent and received videos, where sent means the message userId equals
 * userId.
 */
class ChatAdapter : RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {
    /**
     * Read only by getMessage2 in the items branch: when a group message's phone number has no
     * contact name, only a CHAT group shows the number as sender name; OTHER, the default, and any
     * other type leave senderName as it came.
     */
    private  var groupType : GroupType = GroupType.OTHER
    /**
     * Fallback source, read only when itemsLocal and channelItems are both null. getMessage2
     * returns these objects themselves, so the senderName it writes from contactList stays on
     * them.
     */
    lateinit var items: ArrayList<FBChatMessage>
    /**
     * Takes precedence over every other source. Each row's message field is a JSON FBChatMessage
     * that getMessage2 parses again on every call, so every call yields a new object and nothing
     * written to it survives.
     */
    var itemsLocal: ArrayList<DBChatMessage>? = null
    lateinit var context: Context
    /**
     * The setter keeps isChannelGroup equal to value != null, which turns on HTML text and
     * captions and the share icons for received rows; assigning null turns them off again. It does
     * not notify the adapter, so bound rows change only when they are rebound.
     */
    var channelItems : ArrayList<ChannelContentWrapper>? = null
        set(value) {
            field = value
            isChannelGroup = value != null
        }
    private var isChannelGroup = false
    private var channelData : ChannelData ? = null
    /**
     * Day, full month name and four-digit year in the default locale and time zone. getDate finds
     * day boundaries by comparing strings made with this format, so two times count as the same
     * day exactly when they format alike.
     */
    private var dateFormat = SimpleDateFormat("dd MMMM yyyy")
    var userId: String? = null
    /**
     * Formatted once in the constructor, so the today label in getDate refers to the day the
     * adapter was built.
     */
    private lateinit var currentDate: String
    private var isGroupChat = false
    private var dialog: ProgressDialog? = null
    /**
     * Twelve-hour time with an AM/PM marker, for example 14:05 formats as 02:05 PM, with the
     * marker text taken from the default locale.
     */
    private var timeFormat = SimpleDateFormat("hh:mm aaa")

    /**
     * Maps a phone number to a contact display name; getMessage2 copies a hit into the message's
     * senderName.
     */
    private var contactList = HashMap<String, String>()

    companion object {
        // Matched against MediaVariantDTO.size: getMessage2 copies the URL of the variant with
        // this size into the channel item's image_url, and uses the size when it builds a
        // two-variant image message.
        val originalSize = "ORIGINAL"
        // Variant size whose URL the image binders load into the row through Glide; a message
        // without such a variant gets no server thumbnail.
        private val thumbnailSize = "THUMBNAIL"
    }


    /**
     * Reads this user's XMPP id from UserPreferences; getItemViewType compares every message's
     * userId with it to split sent rows from received ones.
     */
    constructor(contexts: Context, itemslist: ArrayList<FBChatMessage>, itemsLocal: ArrayList<DBChatMessage>?, opponentName: String, userName: String, fm: FragmentManager, isGroupChat : Boolean) {
        this.items = itemslist
        this.itemsLocal = itemsLocal
        this.context = contexts
        userId = UserPreferences.getInstance().getXmppId(context)

        currentDate = dateFormat.format(System.currentTimeMillis())

        this.isGroupChat = isGroupChat

        dialog = ProgressDialog(context)
        dialog?.setMessage(LocalizationUtils.getLocalizedSpanned(context, R.string.please_wait))

        // A null id becomes an empty string, so a message whose userId is empty counts as sent,
        // while a message with a null userId counts as received.
        if (userId == null) {
            userId = ""
        }
    }

    /**
     * Leaves context, items and currentDate unassigned; these lateinit properties throw when read
     * before assignment. userId stays null, so only messages with a null userId count as sent.
     */
    constructor()

    /**
     * Every view type shares this class. init looks up only the views of the layout that
     * onCreateViewHolder inflated for viewType and leaves the rest null, which is why the bind
     * methods reach every view through safe calls. A viewType with no branch here, such as one
     * that falls to onCreateViewHolder's else, gets no views at all.
     */
    class ChatViewHolder(itemView: View, viewType: Int) : RecyclerView.ViewHolder(itemView) {
        var meText: TextView? = null
        var meTime: TextView? = null

        var oppuText: TextView? = null
        var oppuTime: TextView? = null

        var dateOppuText: TextView? = null
        var dateMeText: TextView? = null

        var dateMeMedia: TextView? = null
        var dateOppuMedia: TextView? = null

        var oppuName: TextView? = null
        var oppuYoutubeFrame: CardView? = null
        var oppuYoutubeImage: ImageView? = null
        var oppuYoutubeButton: ImageView? = null

        var meYoutubeFrame: CardView? = null
        var meYoutubeImage: ImageView? = null
        var meYoutubeButton: ImageView? = null

        var meMediaImage: ImageView? = null
        var mediaMeText: TextView? = null
        var mediaMeTime: TextView? = null

        var oppuMediaImage: ImageView? = null
        var mediaOppuText: TextView? = null
        var mediaOppuTime: TextView? = null

        var meMediaLayout: LinearLayout? = null
        var oppuMediaLayout: LinearLayout? = null

        var commonMessage: TextView? = null
        var commonDate: TextView? = null

        var downloadMeMediaButton: ImageView? = null
        var downloadOppuMediaButton: ImageView? = null

        var downloadMeMediaBar: ProgressBar? = null
        var downloadOppuMediaBar: ProgressBar? = null

        var playMeMediaButton: ImageView? = null
        var playOppuMediaButton: ImageView? = null

        var nameOppuMedia : TextView? = null
        var shareOppuMedia : ImageView? = null
        var shareOppuText : ImageView? = null

        var notSupportName : TextView? = null
        var notSupportDate : TextView? = null
        var notSupportTime : TextView? = null
        var notSupportText : TextView? = null

        init {

            // Types 0 and 7 share the common layout's two views and 5 and 8 share the same
            // sent-media lookups; 6 and 9 differ only in that 9 hides the share icon.
            when (viewType) {
                0 -> {
                    commonMessage = itemView.findViewById(ViewIds.commonMessage)
                    commonDate = itemView.findViewById(ViewIds.date_textCommon)
                }
                1 -> {
                    meText = itemView.findViewById(ViewIds.txt_chatme)
                    meTime = itemView.findViewById(ViewIds.txt_chatme_time)
                    dateMeText = itemView.findViewById<TextView>(ViewIds.date_textMeText)
                    meYoutubeFrame = itemView.findViewById(ViewIds.youtubeFramMe)
                    meYoutubeImage = itemView.findViewById(ViewIds.youtubeImageMe)
                    meYoutubeButton = itemView.findViewById(ViewIds.youtubeButtonMe)
                }

                2 -> {
                    oppuText = itemView.findViewById(ViewIds.txt_chatoppu)
                    oppuTime = itemView.findViewById(ViewIds.txt_chatoppu_time)
                    dateOppuText = itemView.findViewById<TextView>(ViewIds.date_textOppuText)
                    oppuName = itemView.findViewById(ViewIds.txt_name)
                    oppuYoutubeFrame = itemView.findViewById(ViewIds.youtubeFramOppu)
                    oppuYoutubeImage = itemView.findViewById(ViewIds.youtubeImageOppu)
                    oppuYoutubeButton = itemView.findViewById(ViewIds.youtubeButtonOppu)
                    shareOppuText = itemView.findViewById(ViewIds.shareImageCT)
                }
                5 -> {
                    meMediaImage = itemView.findViewById(ViewIds.meMediaImage)
                    mediaMeText = itemView.findViewById(ViewIds.media_chatme)
                    mediaMeTime = itemView.findViewById(ViewIds.media_chatme_time)
                    dateMeMedia = itemView.findViewById(ViewIds.date_textMeMedia)
                    downloadMeMediaButton = itemView.findViewById(ViewIds.downLoadImageMeMedia)
                    downloadMeMediaBar = itemView.findViewById(ViewIds.downloadMeMediaPB)
                    meMediaLayout = itemView.findViewById(ViewIds.meMediaLayout)
                    playMeMediaButton = itemView.findViewById(ViewIds.playMeMedia)
                }
                6 -> {
                    oppuMediaImage = itemView.findViewById(ViewIds.oppuMediaImage)
                    mediaOppuText = itemView.findViewById(ViewIds.media_chatoppu)
                    mediaOppuTime = itemView.findViewById(ViewIds.media_chatoppu_time)
                    dateOppuMedia = itemView.findViewById(ViewIds.date_textOppuMedia)
                    downloadOppuMediaButton = itemView.findViewById(ViewIds.downLoadImageOppuMedia)
                    downloadOppuMediaBar = itemView.findViewById(ViewIds.downloadOppuMediaPB)
                    oppuMediaLayout = itemView.findViewById(ViewIds.oppuMediaLayout)
                    playOppuMediaButton = itemView.findViewById(ViewIds.playOppuMedia)
                    nameOppuMedia = itemView.findViewById(ViewIds.nameOppuMedia)
                    shareOppuMedia = itemView.findViewById(ViewIds.shareImageCM)
                }
                7 -> {
                    commonMessage = itemView.findViewById(ViewIds.commonMessage)
                    commonDate = itemView.findViewById(ViewIds.date_textCommon)
                }
                -1 -> {
                    notSupportName = itemView.findViewById(ViewIds.txtNSName)
                    notSupportDate = itemView.findViewById(ViewIds.dateNSOppuText)
                    notSupportTime = itemView.findViewById(ViewIds.txt_NSchatoppu_time)
                    // The not-supported text is looked up as TextViewLocalized but held as a
                    // TextView, so only TextView members are used on it.
                    notSupportText = itemView.findViewById<TextViewLocalized>(ViewIds.txtNSchatoppu)
                }
                8 -> {
                    meMediaImage = itemView.findViewById(ViewIds.meMediaImage)
                    mediaMeText = itemView.findViewById(ViewIds.media_chatme)
                    mediaMeTime = itemView.findViewById(ViewIds.media_chatme_time)
                    dateMeMedia = itemView.findViewById(ViewIds.date_textMeMedia)
                    downloadMeMediaButton = itemView.findViewById(ViewIds.downLoadImageMeMedia)
                    downloadMeMediaBar = itemView.findViewById(ViewIds.downloadMeMediaPB)
                    meMediaLayout = itemView.findViewById(ViewIds.meMediaLayout)
                    playMeMediaButton = itemView.findViewById(ViewIds.playMeMedia)
                }
                9 -> {
                    oppuMediaImage = itemView.findViewById(ViewIds.oppuMediaImage)
                    mediaOppuText = itemView.findViewById(ViewIds.media_chatoppu)
                    mediaOppuTime = itemView.findViewById(ViewIds.media_chatoppu_time)
                    dateOppuMedia = itemView.findViewById(ViewIds.date_textOppuMedia)
                    downloadOppuMediaButton = itemView.findViewById(ViewIds.downLoadImageOppuMedia)
                    downloadOppuMediaBar = itemView.findViewById(ViewIds.downloadOppuMediaPB)
                    oppuMediaLayout = itemView.findViewById(ViewIds.oppuMediaLayout)
                    playOppuMediaButton = itemView.findViewById(ViewIds.playOppuMedia)
                    nameOppuMedia = itemView.findViewById(ViewIds.nameOppuMedia)
                    shareOppuMedia = itemView.findViewById(ViewIds.shareImageCM)
                    // Hidden once here because setOppuMediaVideo never touches shareOppuMedia, so
                    // video rows never show it, while image rows of type 6 set it on every bind.
                    shareOppuMedia?.visibility = View.GONE
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        // Layouts follow the sender: 1, 5 and 8 inflate the me layouts, 2, 6, 9 and -1 the oppu
        // layouts, and 0, 7 and any other value the common layout. attachToRoot false lets the
        // RecyclerView add the view itself.
        when (viewType) {
            6 -> return ChatViewHolder(LayoutInflater.from(context).inflate(R.layout.chat_layout_oppu_media, parent, false), viewType)
            5 -> return ChatViewHolder(LayoutInflater.from(context).inflate(R.layout.chat_layout_me_media, parent, false), viewType)
            2 -> return ChatViewHolder(LayoutInflater.from(context).inflate(R.layout.chat_layout_oppu_text, parent, false), viewType)
            1 -> return ChatViewHolder(LayoutInflater.from(context).inflate(R.layout.chat_layout_me_text, parent, false), viewType)
            9 -> return ChatViewHolder(LayoutInflater.from(context).inflate(R.layout.chat_layout_oppu_media, parent, false), viewType)
            8 -> return ChatViewHolder(LayoutInflater.from(context).inflate(R.layout.chat_layout_me_media, parent, false), viewType)
            -1 -> return ChatViewHolder(LayoutInflater.from(context).inflate(R.layout.chat_layout_oppu_notsupport, parent, false), viewType)
            0 -> return ChatViewHolder(LayoutInflater.from(context).inflate(R.layout.chat_layout_common, parent, false), viewType)
            7 -> return ChatViewHolder(LayoutInflater.from(context).inflate(R.layout.chat_layout_common, parent, false), viewType)
            else -> return ChatViewHolder(LayoutInflater.from(context).inflate(R.layout.chat_layout_common, parent, false), viewType)
        }
    }
    /**
     * Changes only the sender-name fallback in getMessage2; rows already bound keep their names
     * until they are rebound.
     */
    fun setGroupType(groupType: GroupType) {
        this@ChatAdapter.groupType = groupType
    }

    /**
     * The view type is computed again from the data rather than read from holder.itemViewType, so
     * the holder's views fit only while the data at this position keeps the kind it had when the
     * holder was created. A type value with no branch binds nothing.
     */
    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {


        // For itemsLocal this parses JSON, and getDate and getItemViewType below call getMessage2
        // again for the same position.
        var chatMessage = getMessage2(position)

        var date = getDate(position)

        var type = getItemViewType(position)
        when (type) {
            6 -> {
                setOppuMedia(holder, chatMessage, date, position)
            }
            5 -> {
                setMineMedia(holder, chatMessage, date)
            }
            2 -> {
                setOppuText(holder, chatMessage, date, position)
            }
            1 -> {
                setMineText(holder, chatMessage, date)
            }
            9 -> {
                setOppuMediaVideo(holder, chatMessage, date)
            }
            8 -> {
                setMineMediaVideo(holder, chatMessage, date)
            }
            -1 -> {
                setNotSupportMessage(holder, chatMessage, date)
            }
            // The last argument carries the view type, so setCommonMessage can tell group actions
            // (7) from plain common text (0).
            7 -> {
                setCommonMessage(holder, chatMessage, date,7)
            }
            0 -> {
                setCommonMessage(holder, chatMessage, date,0)
            }

        }

    }

    /**
     * Fills the fallback row for message types this adapter cannot show: the sender name in group
     * chats, the time, a date header, and a tap that calls AppUtils.openPlayStore.
     */
    private fun setNotSupportMessage(holder: ChatViewHolder, chatMessage: FBChatMessage, date: String?) {
        if (isGroupChat) {
            holder.notSupportName?.text = chatMessage.senderName
            // The colour index comes from the absolute hash of the sender name, so one name keeps
            // the same colour across rows; String.hashCode is fixed by the language, and abs
            // leaves only Int.MIN_VALUE negative.
            holder.notSupportName?.setTextColor(AppUtils2.getColorFromArray(context, abs(chatMessage.senderName.hashCode())))
            holder.notSupportName?.visibility = View.VISIBLE
            // The tap passes userId to openProfile, and only when oppunentId is non-null; in
            // channel rows both come from the same user_id.
            holder.notSupportName?.setOnClickListener {
                if (chatMessage.oppunentId != null) {
                    openProfile(chatMessage.userId)
                }
            }
            // Checked after the view was made visible, so a blank or null name ends up hidden.
            if (chatMessage.senderName.isNullOrBlank()) {
                holder.notSupportName?.visibility = View.GONE
            }
        } else {
            holder.notSupportName?.visibility = View.GONE
        }

        // Any exception from formatting is swallowed, and the time view then keeps whatever text
        // it held from an earlier bind.
        try {
            holder.notSupportTime?.text = timeFormat.format(chatMessage.timeInMillis)
        } catch (ex: Exception) {
        }

        if(holder.notSupportText != null){

            holder.notSupportText?.setOnClickListener {
                AppUtils.openPlayStore(context)
            }
        }

        // date is null unless getDate found a day change, so the header shows only on the first
        // message of each day.
        if (holder.notSupportDate != null) {
            if (date == null) {
                holder.notSupportDate?.visibility = View.GONE
            } else {
                holder.notSupportDate?.visibility = View.VISIBLE
                holder.notSupportDate?.text = date
            }
        }
    }

    /**
     * position here receives the view type from onBindViewHolder, not an adapter position: 7 means
     * message is a JSON GroupActionMessage that AppUtils2.getGroupActionText turns into text, and
     * any other value shows message as it is.
     */
    private fun setCommonMessage(holder: ChatViewHolder, chatMessage: FBChatMessage, date: String?,position : Int) {

        if(position == 7){
            // Gson returns null for a null or empty string, which leaves the text unchanged;
            // malformed JSON throws JsonSyntaxException, which is not caught here and propagates
            // out of onBindViewHolder.
            var groupActionMessage = Gson().fromJson(chatMessage.message, GroupActionMessage::class.java)

            if(groupActionMessage != null){
                holder.commonMessage?.text = AppUtils2.getGroupActionText(context,groupActionMessage)
            }

        }else {
            // A null message keeps the text from the row this holder last showed.
            if (chatMessage.message != null) {
                holder.commonMessage?.text = chatMessage.message
            }
        }

        // other carries optional styling as JSON, and its toString is parsed as
        // FBChatMsgCustomDesign; each colour falls back to the default below when it is empty.
        if (chatMessage.other != null) {
            try {
                var msgEvent = Gson().fromJson(chatMessage.other.toString(), FBChatMsgCustomDesign::class.java)


                if (TextUtils.isEmpty(msgEvent.textColor)) {
                    holder.commonMessage?.setTextColor(ContextCompat.getColor(context, R.color.gray_5b))
                } else {
                    // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB, for example
                    // #FF0000 for opaque red. An unknown string throws IllegalArgumentException,
                    // which the catch below handles, so the background step is skipped and the
                    // previous background stays.
                    holder.commonMessage?.setTextColor(Color.parseColor(msgEvent.textColor))
                }

                if (TextUtils.isEmpty(msgEvent.textBGColor)) {
                    holder.commonMessage?.setBackgroundResource(R.drawable.rounded_bg_date)
                } else {
                    // The eight values are the x and y radii of the four corners in pixels, so
                    // every corner gets a 10 px radius; the null inset and inner radii give a
                    // filled shape without a hole.
                    val radius = 10f
                    val r = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
                    val shapeDrawable = ShapeDrawable(RoundRectShape(r, null, null))
                    val paint = shapeDrawable.paint
                    paint.color = Color.parseColor(msgEvent.textBGColor)

                    // A new ShapeDrawable on each bind replaces the recycled holder's previous
                    // background instead of tinting it.
                    holder.commonMessage?.setBackgroundDrawable(shapeDrawable)
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {

            // Without styling, both defaults are set explicitly so that a recycled holder drops
            // the colours of a styled row.
            holder.commonMessage?.setBackgroundResource(R.drawable.rounded_bg_date)
            holder.commonMessage?.setTextColor(ContextCompat.getColor(context, R.color.gray_5b))

        }

        if (holder.commonDate != null) {

            if (date == null) {
                holder.commonDate?.visibility = View.GONE
            } else {
                holder.commonDate?.visibility = View.VISIBLE
                holder.commonDate?.text = date
            }
        }
    }

    /**
     * Binds a sent image row. The messageType check passes for every type-5 row, since
     * getItemViewType picks 5 only for MEDIA_IMAGE.
     */
    private fun setMineMedia(holder: ChatViewHolder, chatMessage: FBChatMessage, date: String?) {

        if (date == null) {
            holder.dateMeMedia?.visibility = View.GONE
        } else {
            holder.dateMeMedia?.visibility = View.VISIBLE
            holder.dateMeMedia?.text = date
        }
        try {
            holder.mediaMeTime?.text = timeFormat.format(chatMessage.timeInMillis)
        } catch (ex: Exception) {
        }

        // Hidden because the me-media layout is shared with video rows, which show this button.
        holder.playMeMediaButton?.visibility = View.GONE
        if (chatMessage.messageType == ChatMessageType.MEDIA_IMAGE.messageType) {
            var imageMessage = Gson().fromJson(chatMessage.message, ImageChatMessage::class.java)
            // With no media variants there is nothing to show, so the whole media block is hidden;
            // the caption is still handled below.
            if (imageMessage == null || imageMessage.mediaResponse == null || imageMessage.mediaResponse.mediaVariantDTOs == null || imageMessage.mediaResponse.mediaVariantDTOs.size <= 0) {
                holder.meMediaLayout?.visibility = View.GONE

            } else {


                holder.meMediaLayout?.visibility = View.VISIBLE

                // Without storage permission no local file is read and no download is offered:
                // only the server thumbnail is shown.
                if(AppUtils2.hasStorageAndReadPermissions(context)) {
                    // Sent images are looked up with getSentImageFile and received ones with
                    // getImageFile, both by the message's name.
                    var imageFile = AppUtils2.getSentImageFile(imageMessage.name)
                    if (imageFile != null) {
                        holder.downloadMeMediaButton?.visibility = View.GONE
                        holder.downloadMeMediaBar?.visibility = View.GONE
                        // The local copy is decoded straight from its path with BitmapFactory
                        // rather than Glide, and a tap passes the file and caption to
                        // showImageOnFull.
                        holder.meMediaImage?.setImageBitmap(BitmapFactory.decodeFile(imageFile.absolutePath))
                        holder.meMediaImage?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                showImageOnFull(imageFile, imageMessage.caption)
                            }
                        })

                    } else {
                        // Cleared because holders are recycled: otherwise a listener left over
                        // from a row that had a local file would open that file here.
                        holder.meMediaImage?.setOnClickListener(null)
                        holder.downloadMeMediaButton?.visibility = View.VISIBLE
                        // The button and progress bar state is rewritten for every variant, so the
                        // last variant in the list decides it. With [ORIGINAL, THUMBNAIL], the bar
                        // shows only when the thumbnail URL is in AppUtils2.downloadingUrls; if
                        // only the ORIGINAL URL is listed, that state is overwritten.
                        for (mediaVariant in imageMessage.mediaResponse.mediaVariantDTOs) {
                            if (mediaVariant.size == thumbnailSize) {
                                holder.meMediaImage?.let {
                                    Glide.with(context)
                                            .load(mediaVariant.url)
                                            .apply(RequestOptions().placeholder(R.drawable.placeholder_img))
                                            .into(it)
                                }


                            }
                            if (AppUtils2.downloadingUrls.contains(mediaVariant.url)) {
                                holder.downloadMeMediaButton?.visibility = View.GONE
                                holder.downloadMeMediaBar?.visibility = View.VISIBLE
                            } else {
                                holder.downloadMeMediaButton?.visibility = View.VISIBLE
                                holder.downloadMeMediaBar?.visibility = View.GONE
                            }
                        }

                    }

                } else {
                    holder.meMediaImage?.setOnClickListener(null)
                    holder.downloadMeMediaButton?.visibility = View.GONE
                    holder.downloadMeMediaBar?.visibility = View.GONE

                    for (mediaVariant in imageMessage.mediaResponse.mediaVariantDTOs) {
                        if (mediaVariant.size == thumbnailSize) {
                            holder.meMediaImage?.let {
                                Glide.with(context)
                                        .load(mediaVariant.url)
                                        .apply(RequestOptions().placeholder(R.drawable.placeholder_img))
                                        .into(it)
                            }
                        }
                    }
                }

                // Attached in every branch that has variants, including when the button is hidden;
                // a GONE view takes no taps, so visibility alone decides whether it can be used.
                holder.downloadMeMediaButton?.setOnClickListener(ImageSaveClickListener(holder, imageMessage))


            }

            // Evaluated even when imageMessage is null, and in that case the caption view is
            // hidden.
            if (imageMessage == null || imageMessage.caption == null || imageMessage.caption.length <= 0) {
                holder.mediaMeText?.visibility = View.GONE
            } else {
                holder.mediaMeText?.text = imageMessage.caption
                holder.mediaMeText?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Binds a sent video row: the play button is shown and the download controls are hidden,
     * whatever their earlier state.
     */
    private fun setMineMediaVideo(holder: ChatViewHolder, chatMessage: FBChatMessage, date: String?) {
        if (date == null) {
            holder.dateMeMedia?.visibility = View.GONE
        } else {
            holder.dateMeMedia?.visibility = View.VISIBLE
            holder.dateMeMedia?.text = date
        }

        try {
            holder.mediaMeTime?.text = timeFormat.format(chatMessage.timeInMillis)
        } catch (ex: Exception) {
        }

        holder.playMeMediaButton?.visibility = View.VISIBLE
        holder.downloadMeMediaButton?.visibility = View.GONE
        holder.downloadMeMediaBar?.visibility = View.GONE

        var videoMessage = Gson().fromJson(chatMessage.message, ChatVideoResponse::class.java)

        // Without a thumbUrl no load starts, so the image view keeps whatever an earlier bind put
        // there.
        if (videoMessage != null && videoMessage.thumbUrl != null && videoMessage.thumbUrl.length > 0) {
            holder.meMediaImage?.let {
                Glide.with(context)
                        .load(videoMessage.thumbUrl)
                        .apply(RequestOptions().placeholder(R.drawable.placeholder_img))
                        .into(it)
            }
        }

        if (videoMessage == null || videoMessage.caption == null || videoMessage.caption.length <= 0) {
            holder.mediaMeText?.visibility = View.GONE
        } else {
            holder.mediaMeText?.text = videoMessage.caption
            holder.mediaMeText?.visibility = View.VISIBLE
        }


        // The listener captures this bind's videoMessage and passes true as isSent; the received
        // path passes false.
        holder.playMeMediaButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showVideoOnFull(videoMessage, true)
            }
        })


    }

    private fun showVideoOnFull(videoMessage: ChatVideoResponse, isSent: Boolean) {

    }

    /**
     * Binds a received image row. It follows setMineMedia, but adds the group sender name, HTML
     * captions and a share icon for channel content, looks up downloaded files with getImageFile
     * and attaches ImageOpenClickListener.
     */
    private fun setOppuMedia(holder: ChatViewHolder, chatMessage: FBChatMessage, date: String?, position: Int) {
        if (date == null) {
            holder.dateOppuMedia?.visibility = View.GONE
        } else {
            holder.dateOppuMedia?.visibility = View.VISIBLE
            holder.dateOppuMedia?.text = date
        }

        try {
            holder.mediaOppuTime?.text = timeFormat.format(chatMessage.timeInMillis)
        } catch (ex: Exception) {
        }

        // Sender names appear only in group chats, with the same hash colour, click rule and
        // blank-name hiding as setNotSupportMessage.
        if (isGroupChat) {
            holder.nameOppuMedia?.text = chatMessage.senderName
            holder.nameOppuMedia?.setTextColor(AppUtils2.getColorFromArray(context, abs(chatMessage.senderName.hashCode())))
            holder.nameOppuMedia?.visibility = View.VISIBLE
            holder.nameOppuMedia?.setOnClickListener {
                if (chatMessage.oppunentId != null) {
                    openProfile(chatMessage.userId)
                }
            }
            if (chatMessage.senderName.isNullOrBlank()) {
                holder.nameOppuMedia?.visibility = View.GONE
            }
        } else {
            holder.nameOppuMedia?.visibility = View.GONE
        }

        holder.playOppuMediaButton?.visibility = View.GONE
        if (chatMessage.messageType == ChatMessageType.MEDIA_IMAGE.messageType) {
            var imageMessage = Gson().fromJson(chatMessage.message, ImageChatMessage::class.java)
            if (imageMessage == null || imageMessage.mediaResponse == null || imageMessage.mediaResponse.mediaVariantDTOs == null || imageMessage.mediaResponse.mediaVariantDTOs.size <= 0) {
                holder.oppuMediaLayout?.visibility = View.GONE

            } else {


                holder.oppuMediaLayout?.visibility = View.VISIBLE

                // Without storage permission only the server thumbnail is shown, as on the sent
                // side.
                if(AppUtils2.hasStorageAndReadPermissions(context) ) {
                    var imageFile = AppUtils2.getImageFile(imageMessage.name)
                    if (imageFile != null) {
                        holder.downloadOppuMediaButton?.visibility = View.GONE
                        holder.downloadOppuMediaBar?.visibility = View.GONE
                        holder.oppuMediaImage?.setImageBitmap(BitmapFactory.decodeFile(imageFile.absolutePath))
                        holder.oppuMediaImage?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                showImageOnFull(imageFile, imageMessage.caption)
                            }
                        })
                    } else {
                        holder.oppuMediaImage?.setOnClickListener(null)
                        holder.downloadOppuMediaButton?.visibility = View.VISIBLE
                        for (mediaVariant in imageMessage.mediaResponse.mediaVariantDTOs) {
                            if (mediaVariant.size == thumbnailSize) {
                                holder.oppuMediaImage?.let {
                                    Glide.with(context)
                                            .load(mediaVariant.url)
                                            .apply(RequestOptions().placeholder(R.drawable.placeholder_img))
                                            .into(it)
                                }


                            }
                            // As in setMineMedia, the last variant in the list decides whether the
                            // button or the progress bar shows.
                            if (AppUtils2.downloadingUrls.contains(mediaVariant.url)) {
                                holder.downloadOppuMediaButton?.visibility = View.GONE
                                holder.downloadOppuMediaBar?.visibility = View.VISIBLE
                            } else {
                                holder.downloadOppuMediaButton?.visibility = View.VISIBLE
                                holder.downloadOppuMediaBar?.visibility = View.GONE
                            }
                        }
                    }
                } else {

                    holder.oppuMediaImage?.setOnClickListener(null)
                    holder.downloadOppuMediaButton?.visibility = View.GONE
                    holder.downloadOppuMediaBar?.visibility = View.GONE

                    for (mediaVariant in imageMessage.mediaResponse.mediaVariantDTOs) {
                        if (mediaVariant.size == thumbnailSize) {
                            holder.oppuMediaImage?.let {
                                Glide.with(context)
                                        .load(mediaVariant.url)
                                        .apply(RequestOptions().placeholder(R.drawable.placeholder_img))
                                        .into(it)
                            }
                        }
                    }
                }

                holder.downloadOppuMediaButton?.setOnClickListener(ImageOpenClickListener(holder, imageMessage))


            }

            if (imageMessage == null || imageMessage.caption == null || imageMessage.caption.length <= 0) {
                holder.mediaOppuText?.visibility = View.GONE
            } else {
                // Channel captions are parsed as HTML, so their tags render as styling; all other
                // captions are shown as literal text.
                if(isChannelGroup) {
                    // The two-argument fromHtml exists from API 24; older releases use the
                    // one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        holder.mediaOppuText?.text = Html.fromHtml(imageMessage.caption, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        holder.mediaOppuText?.text = Html.fromHtml(imageMessage.caption)
                    }
                }else{
                    holder.mediaOppuText?.text = imageMessage.caption

                }
                holder.mediaOppuText?.visibility = View.VISIBLE
            }
        }

        // The share icon is visible only for channel content, and it is set or hidden on every
        // bind so recycled holders do not carry it over.
        if(isChannelGroup){
            holder.shareOppuMedia?.visibility = View.VISIBLE


            holder.shareOppuMedia?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // position was captured at bind time, so the size check keeps a later click
                    // from indexing past a list that has since shrunk.
                    if(channelItems != null && channelItems!!.size > position && channelItems!![position] != null) {
                        channelData?.let {
                        }
                    }
                }
            })
        }else{
            holder.shareOppuMedia?.visibility = View.GONE
        }

    }

    /**
     * Binds a received video row. Unlike the other received binders, it leaves the sender name
     * visible when the name is blank, and it never changes the share icon, which ChatViewHolder
     * hid for type 9.
     */
    private fun setOppuMediaVideo(holder: ChatViewHolder, chatMessage: FBChatMessage, date: String?) {
        if (date == null) {
            holder.dateOppuMedia?.visibility = View.GONE
        } else {
            holder.dateOppuMedia?.visibility = View.VISIBLE
            holder.dateOppuMedia?.text = date
        }

        try {
            holder.mediaOppuTime?.text = timeFormat.format(chatMessage.timeInMillis)
        } catch (ex: Exception) {
        }

        if (isGroupChat) {
            holder.nameOppuMedia?.text = chatMessage.senderName
            holder.nameOppuMedia?.setTextColor(AppUtils2.getColorFromArray(context, abs(chatMessage.senderName.hashCode())))
            holder.nameOppuMedia?.visibility = View.VISIBLE
            holder.nameOppuMedia?.setOnClickListener {
                if (chatMessage.oppunentId != null) {
                    openProfile(chatMessage.userId)
                }
            }
        } else {
            holder.nameOppuMedia?.visibility = View.GONE
        }

        holder.playOppuMediaButton?.visibility = View.VISIBLE
        holder.downloadOppuMediaButton?.visibility = View.GONE
        holder.downloadOppuMediaBar?.visibility = View.GONE

        var videoMessage = Gson().fromJson(chatMessage.message, ChatVideoResponse::class.java)

        if (videoMessage != null && videoMessage.thumbUrl != null && videoMessage.thumbUrl.length > 0) {
            holder.oppuMediaImage?.let {
                Glide.with(context)
                        .load(videoMessage.thumbUrl)
                        .apply(RequestOptions().placeholder(R.drawable.placeholder_img))
                        .into(it)
            }
        }

        if (videoMessage == null || videoMessage.caption == null || videoMessage.caption.length <= 0) {
            holder.mediaOppuText?.visibility = View.GONE
        } else {
            holder.mediaOppuText?.text = videoMessage.caption
            holder.mediaOppuText?.visibility = View.VISIBLE
        }

        holder.playOppuMediaButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showVideoOnFull(videoMessage, false)
            }
        })

    }

    /**
     * Binds received text and adds the sender name in group chats, a YouTube preview when the
     * first URL in the text is a YouTube link, and a share icon for channel content.
     */
    private fun setOppuText(holder: ChatViewHolder, chatMessage: FBChatMessage, date: String?, position: Int) {
        // A null message keeps the text the recycled holder showed before.
        if (chatMessage.message != null) {
            if(isChannelGroup) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.oppuText?.text = Html.fromHtml(chatMessage.message, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    holder.oppuText?.text = Html.fromHtml(chatMessage.message)
                }
            }else{
                holder.oppuText?.text = chatMessage.message
            }

        }
        try {
            holder.oppuTime?.text = timeFormat.format(chatMessage.timeInMillis)
        } catch (ex: Exception) {
        }

        if (date == null) {
            holder.dateOppuText?.visibility = View.GONE
        } else {
            holder.dateOppuText?.visibility = View.VISIBLE
            holder.dateOppuText?.text = date
        }

        if (isGroupChat) {
            holder.oppuName?.text = chatMessage.senderName
            holder.oppuName?.setTextColor(AppUtils2.getColorFromArray(context, abs(chatMessage.senderName.hashCode())))
            holder.oppuName?.visibility = View.VISIBLE
            holder.oppuName?.setOnClickListener {
                if (chatMessage.oppunentId != null) {
                    openProfile(chatMessage.userId)
                }
            }
            if (chatMessage.senderName.isNullOrBlank()) {
                holder.oppuName?.visibility = View.GONE
            }
        } else {
            holder.oppuName?.visibility = View.GONE
        }

        // Only the first extracted URL is tested, so a YouTube link that follows another URL gets
        // no preview.
        var youtubeUrls = AppUtils2.extractUrls(chatMessage.message)

        if (youtubeUrls == null || youtubeUrls.isEmpty() || !AppUtils2.isYoutubeUrl(youtubeUrls[0])) {
            holder.oppuYoutubeFrame?.visibility = View.GONE
        } else {
            // The id is extracted from the whole message, not from that first URL.
            var youtubeId = AppUtils2.extractYoutubeId(chatMessage.message)
            if (youtubeId != null) {
                holder.oppuYoutubeFrame?.visibility = View.VISIBLE
                holder.oppuYoutubeImage?.let {
                    // The thumbnail comes from YouTube's image server at a path built from the id,
                    // and the button passes the same id to playYoutube.
                    Glide.with(context)
                            .load("https://i.ytimg.com/vi/" + youtubeId + "/default.jpg")
                            .apply(RequestOptions().placeholder(R.drawable.placeholder_img))
                            .into(it)
                }
                holder.oppuYoutubeButton?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        playYoutube(youtubeId)
                    }
                })
            } else {
                holder.oppuYoutubeFrame?.visibility = View.GONE
            }
        }


        if(isChannelGroup){
            holder.shareOppuText?.visibility = View.VISIBLE


            holder.shareOppuText?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if(channelItems != null && channelItems!!.size > position && channelItems!![position] != null) {
                        channelData?.let {
                        }
                    }
                }
            })
        }else{
            holder.shareOppuText?.visibility = View.GONE
        }
    }

    private fun playYoutube(youtubeId: String) {

    }

    /**
     * Binds sent text. Unlike setOppuText, it never renders HTML, shows no sender name and has no
     * share icon.
     */
    private fun setMineText(holder: ChatViewHolder, chatMessage: FBChatMessage, date: String?) {

        if (chatMessage.message != null) {
            holder.meText?.text = chatMessage.message
        }
        try {
            holder.meTime?.text = timeFormat.format(chatMessage.timeInMillis)
        } catch (ex: Exception) {
        }

        if (date == null) {
            holder.dateMeText?.visibility = View.GONE
        } else {
            holder.dateMeText?.visibility = View.VISIBLE
            holder.dateMeText?.text = date
        }

        var youtubeUrls = AppUtils2.extractUrls(chatMessage.message)

        // As in the received-text path, no preview when no id can be extracted.
        if (youtubeUrls == null || youtubeUrls.isEmpty() || !AppUtils2.isYoutubeUrl(youtubeUrls[0]) || AppUtils2.extractYoutubeId(chatMessage.message) == null) {
            holder.meYoutubeFrame?.visibility = View.GONE
        } else {
            // Extracted a second time because the condition above only tested it for null.
            var youtubeId = AppUtils2.extractYoutubeId(chatMessage.message)
            holder.meYoutubeFrame?.visibility = View.VISIBLE
            holder.meYoutubeImage?.let {
                Glide.with(context)
                        .load("https://i.ytimg.com/vi/" + youtubeId + "/default.jpg")
                        .apply(RequestOptions().placeholder(R.drawable.placeholder_img))
                        .into(it)
            }
            holder.meYoutubeButton?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    playYoutube(youtubeId)
                }
            })
        }


    }

    /**
     * Returns the header text for a position, or null when the message falls on the same day as
     * the previous one; position 0 always gets a header. Only neighbours are compared, so the list
     * must be in time order: with days A, B, A, the third message gets a second A header. A day
     * equal to currentDate reads as the localized today string.
     */
    fun getDate(pos: Int): String? {
        var chatMessage = getMessage2(pos)
        if (pos == 0) {
            var date = if (currentDate == dateFormat.format(chatMessage.timeInMillis)) {
                context.getString(R.string.today)
            } else {
                dateFormat.format(chatMessage.timeInMillis)
            }

            return date
        } else {
            var chatMessageMinOne = getMessage2(pos - 1)

            // Example: messages at 23:50 and at 00:10 of the next local day format to different
            // strings, so the second one gets a header even though they are twenty minutes apart.
            if (dateFormat.format(chatMessage.timeInMillis) != dateFormat.format(chatMessageMinOne.timeInMillis)) {
                var date = if (currentDate == dateFormat.format(chatMessage.timeInMillis)) {
                    context.getString(R.string.today)
                } else {
                    dateFormat.format(chatMessage.timeInMillis)
                }
                return date
            } else {
                return null
            }

        }
    }

    /**
     * Turns a position into the FBChatMessage that every binder reads, taken from whichever source
     * getItemCount uses. The itemsLocal and channelItems branches build a new object on each call,
     * so changes made to it are lost, while the items branch returns and edits the stored object.
     */
    fun getMessage2(pos: Int): FBChatMessage {
        if(itemsLocal != null) {
            // Any failure here, whether malformed JSON, a null parse result or a bad index, yields
            // an empty FBChatMessage instead of an exception.
            try {
                var message = Gson().fromJson(itemsLocal!![pos].message, FBChatMessage::class.java)
                // messageKey is taken from the row's msg_id rather than from the stored JSON.
                message.messageKey = itemsLocal!![pos].msg_id.toString()
                return message
            } catch (ex: Exception) {
                var message = FBChatMessage()
                return message
            }
        }else if(channelItems != null){
            // Channel content is mapped field by field; oppunentId and userId both take user_id,
            // so a channel post whose user_id equals userId is bound as sent.
            var message = FBChatMessage()

            message.timeInMillis = channelItems?.get(pos)!!.last_updated_at
            message.messageKey = channelItems?.get(pos)!!.nodeId
            message.senderName = channelItems?.get(pos)!!.sender_name
            message.oppunentId = channelItems?.get(pos)!!.user_id
            message.userId = channelItems?.get(pos)!!.user_id


            // msg.type is upper-cased with the locale-independent uppercase(), so its case does
            // not matter as long as the channelType values are upper case; TEXT and TEXT_MESSAGE
            // both become plain text rows.
            if(channelItems!![pos].msg.type.uppercase() == ChannelMessageType.TEXT.channelType){
                message.messageType = ChatMessageType.TEXT.messageType
                message.message = channelItems!![pos].msg.text

            }else if(channelItems!![pos].msg.type.uppercase() == ChannelMessageType.TEXT_MESSAGE.channelType){
                message.messageType = ChatMessageType.TEXT.messageType
                message.message = channelItems!![pos].msg.text

            }else if(channelItems!![pos].msg.type.uppercase() == ChannelMessageType.IMAGE.channelType){
                message.messageType = ChatMessageType.MEDIA_IMAGE.messageType

                // A non-null obj is taken as ready-made image JSON.
                if(channelItems!![pos].msg.obj != null){
                    message.message = channelItems!![pos].msg.obj

                    try {
                        var res = Gson().fromJson(message.message, ImageChatMessage::class.java)

                        // The ORIGINAL variant's URL is written back into the channel item, which
                        // changes channelItems itself; the last ORIGINAL variant wins, and any
                        // parse failure is ignored while message stays set to obj.
                        for(mediaVariant in res.mediaResponse.mediaVariantDTOs){
                            if(mediaVariant.size == originalSize){
                                channelItems!![pos].msg.image_url = mediaVariant.url
                            }
                        }

                    }catch (ex : Exception){

                    }
                }else{

                    // Without obj, an ImageChatMessage is assembled from msg.text and
                    // msg.image_url and serialised, so the image binders can parse it back like
                    // any stored image message. Both variants point at the same image_url, so the
                    // thumbnail shown is the full image.
                    var imageMessage = ImageChatMessage()

                    imageMessage.caption = channelItems!![pos].msg.text

                    // name, the key the binders use for local file lookup, is the wrapper's
                    // toString().
                    imageMessage.name = channelItems!![pos].toString()
                    imageMessage.mediaResponse = MediaResponse()


                    imageMessage.mediaResponse.mediaVariantDTOs = ArrayList<MediaResponse.MediaVariantDTO>()

                    var mediaVariant = MediaResponse().MediaVariantDTO()
                    mediaVariant.size = originalSize
                    mediaVariant.url = channelItems!![pos].msg.image_url

                    imageMessage.mediaResponse.mediaVariantDTOs.add(mediaVariant)

                     mediaVariant = MediaResponse().MediaVariantDTO()
                    mediaVariant.size = thumbnailSize
                    mediaVariant.url = channelItems!![pos].msg.image_url

                    imageMessage.mediaResponse.mediaVariantDTOs.add(mediaVariant)

                    message.message = Gson().toJson(imageMessage)
                }
            }else if(channelItems!![pos].msg.type.uppercase() == ChannelMessageType.VIDEO.channelType){
                message.messageType = ChatMessageType.MEDIA_VIDEO.messageType

                // Without obj, message keeps whatever value the new FBChatMessage starts with.
                if(channelItems!![pos].msg.obj != null){
                    message.message = channelItems!![pos].msg.obj
                }
            }
            else if(channelItems!![pos].msg.type.uppercase() == ChannelMessageType.SHOPPING.channelType){
                // getItemViewType has no branch naming CHANNEL_SHOPPING or CHANNEL_YOUTUBE, so
                // these rows get a view type only if their values equal one that it does check,
                // and otherwise fall to -1.
                message.messageType = ChatMessageType.CHANNEL_SHOPPING.messageType

                if(channelItems!![pos].msg.obj != null){
                    message.message = channelItems!![pos].msg.obj
                }
            }
            else if(channelItems!![pos].msg.type.uppercase() == ChannelMessageType.YOUTUBE.channelType){
                message.messageType = ChatMessageType.CHANNEL_YOUTUBE.messageType

                if(channelItems!![pos].msg != null){
                    // The whole msg object is serialised, not only its text.
                    message.message = Gson().toJson(channelItems!![pos].msg)
                }
            }
            else{
                // Unknown channel types become empty text rows rather than not-supported rows.
                message.messageType = ChatMessageType.TEXT.messageType
                message.message = ""
            }



            return message
        }else {
            // Contact lookup by phone number: a known contact name overwrites senderName on the
            // stored item; when there is no name, only a group chat of type CHAT falls back to the
            // number itself.
            var contactNumber = items[pos].userPhoneNumber
            if (contactNumber != null && !TextUtils.isEmpty(contactNumber)) {
                var contactName = contactList[contactNumber]
                if (!TextUtils.isEmpty(contactName)) {
                    contactName?.apply {
                        items[pos].senderName = this
                    }
                } else if (isGroupChat) {
                    if (groupType == GroupType.CHAT) {
                        items[pos].senderName = contactNumber
                    }
                }
            }

            return items[pos]
        }
    }

    /**
     * Starts at -1 and lets later checks override earlier ones. The sender decides between 1, 5, 8
     * and 2, 6, 9 for text, image and video; group leave, join, remove and profile-edit messages
     * become 7, and TEXT_COMMON becomes 0, whoever sent them. Example: a received GROUP_JOIN keeps
     * -1 through the sender block, then becomes 7.
     */
    override fun getItemViewType(position: Int): Int {

        // On the itemsLocal path this parses the row's JSON once more.
        var chatMessage = getMessage2(position)

        var viewType = -1  //not supported

        //MINE
        if (chatMessage.userId == userId) {
            if (chatMessage.messageType == ChatMessageType.TEXT.messageType) {
                viewType = 1
            }

            if (chatMessage.messageType == ChatMessageType.MEDIA_IMAGE.messageType) {
                viewType = 5
            }

            if (chatMessage.messageType == ChatMessageType.MEDIA_VIDEO.messageType) {
                viewType = 8
            }

            //OPPPONENT
        } else {
            if (chatMessage.messageType == ChatMessageType.TEXT.messageType) {
                viewType = 2
            }

            if (chatMessage.messageType == ChatMessageType.MEDIA_IMAGE.messageType) {
                viewType = 6
            }

            if (chatMessage.messageType == ChatMessageType.MEDIA_VIDEO.messageType) {
                viewType = 9
            }
        }

        //common

        if (chatMessage.messageType == ChatMessageType.GROUP_LEAVE.messageType
                || chatMessage.messageType == ChatMessageType.GROUP_JOIN.messageType
                || chatMessage.messageType == ChatMessageType.GROUP_REMOVE.messageType
                || chatMessage.messageType == ChatMessageType.GROUP_EDIT_PROFILE.messageType) {
            viewType = 7
        }

        if (chatMessage.messageType == ChatMessageType.TEXT_COMMON.messageType) {
            viewType = 0
        }



        return viewType
    }

    /**
     * The count takes itemsLocal first, then channelItems, then items: the list getMessage2 reads.
     */
    override fun getItemCount(): Int {
        if(itemsLocal != null){
            return itemsLocal!!.size
        }
        return if (channelItems != null) {
            channelItems!!.size
        } else {
            items.size

        }

    }

    private fun openProfile(userId: String) {

    }

    private fun showImageOnFull(imageFile: File, caption: String?) {

    }
}
