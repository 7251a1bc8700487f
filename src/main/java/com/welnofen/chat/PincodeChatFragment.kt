/*
 * Runs a group chat screen backed by Firebase Realtime Database, with messages stored under
 * chat_agent_message/<groupId> and the last sent message mirrored to
 * chat_agent_metadata/<groupId>. The group id comes from the fragment arguments. onViewCreated
 * builds the adapter over messageList and then calls initChat, which attaches a child listener for
 * the newest 20 messages and a value listener that toggles the empty-state text. Swipe-to-refresh
 * pages older messages in by key and inserts them at the top through loadMessage; mLastKey,
 * mPrevKey and itemposition are shared between the live and paging listeners. Each send writes one
 * map to both database nodes, and text from the speech dialog comes back through done.
 */
package com.welnofen.chat

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener

import com.welnofen.R.id as ViewIds
import app.util.AppUtils2
import com.welnofen.utils.RecordingListner
import app.userdata.UserPreferences as LocalDB
import app.chat.adapter.ChatAdapter as FBNewChatAdapter

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.welnofen.R
import com.welnofen.base.BaseFragmentKotlin
import com.welnofen.base.PayBoardIndicApplication
import com.welnofen.fcm.MyFirebaseMessagingService
import com.elrevik.common.custom_views.EditTextLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.VideoTrimDTO
import com.elrevik.common.models.chat.model.ChatMessageType
import com.elrevik.common.models.chat.model.FBChatMessage
import com.elrevik.common.models.chat.model.GroupType

import java.io.File

import org.jalnefen.inputmethod.payboard.utils.SpeechToTextDialogFragment

/**
 * Receives noMessage, loadMessage and receivedMessage through ChatBaseActivityListner, and
 * recognized speech through the done callback of RecordingListner.
 */
class PincodeChatFragment : BaseFragmentKotlin(), ChatBaseActivityListner, RecordingListner {


    protected var groupFirebaseRef: DatabaseReference? = null // Reference current chat events in the group
    protected var metaFirebaseRef: DatabaseReference? = null // This is to hold last message in the group
    private val groupListeners = ArrayList<Any>() // Listeners added on groupFirebaseRef, removed in onDestroyView

    /**
     * Built in onViewCreated only when a context is available, so every other use goes through a
     * null-safe call.
     */
    private var chatAdapter: FBNewChatAdapter? = null
    /**
     * Read from the "groupId" argument. If that argument is absent, "0" remains, initChat never
     * runs and no database reference is created.
     */
    var groupId: String = "0"
    /**
     * Handed to the adapter in onViewCreated, so it must be set before the view is created.
     * receivedMessage also checks it before the celebration test.
     */
    var groupType: GroupType = GroupType.SHOPPING

    /**
     * Key of the oldest message loaded so far, used as the end key of the next older page. It
     * stays empty until the first live child arrives.
     */
    private var mLastKey = ""
    /**
     * Key of the oldest row already on screen. The paging query returns it again as its last
     * child, and that child must be skipped.
     */
    private var mPrevKey = ""
    /**
     * Insertion index used by loadMessage. loadMoreMessage resets it to 0 and advances it once per
     * older message, so a page keeps its own order above the existing rows.
     */
    protected var itemposition = 0
    private var returnValue = ArrayList<String>()
    private var returnValueDTO: ArrayList<VideoTrimDTO> = ArrayList<VideoTrimDTO>()

    /**
     * Page size for both the live tail query and each older page. A list shorter than this means
     * there is nothing older to fetch.
     */
    protected val TOTAL_ITEMS_TO_LOAD = 20

    /**
     * This list is the one given to the adapter constructor. Rows are added here and then followed
     * by notifyDataSetChanged.
     */
    protected var messageList = ArrayList<FBChatMessage>()

    /**
     * Filled by initChat from local preferences and sent with every message, together with
     * userPhoneNumber.
     */
    var userId: String = ""
    var userPhoneNumber: String = ""


    override fun getRootLayoutId(): Int {
        return R.layout.fragment_pincode_chat
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            chatAdapter = FBNewChatAdapter(it, messageList, null, "", "", childFragmentManager, true);
            chatAdapter?.setGroupType(groupType)
            checkPixOption()
            requireView().findViewById<RecyclerView>(ViewIds.user_chat_list).layoutManager = LinearLayoutManager(it)
            requireView().findViewById<RecyclerView>(ViewIds.user_chat_list).adapter = chatAdapter

            // Older pages are fetched only after a full first page of 20 or more rows. Otherwise
            // the spinner is stopped at once, because no loadMessage call will come to stop it.
            requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeToRefresh).setOnRefreshListener {
                if (messageList.size >= TOTAL_ITEMS_TO_LOAD) {
                    loadMoreMessage()
                } else {
                    requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeToRefresh).isRefreshing = false
                }
            }


            if (requireView().findViewById<ConstraintLayout>(ViewIds.rootLayout) != null) {
                requireView().findViewById<ConstraintLayout>(ViewIds.rootLayout).viewTreeObserver.addOnGlobalLayoutListener {
                    if (this@PincodeChatFragment.view?.findViewById<ConstraintLayout>(ViewIds.rootLayout) != null) {
                        if (requireView().findViewById<ConstraintLayout>(
                                ViewIds.rootLayout
                            ).rootView != null
                        ) {
                            val screenHeight = requireView().findViewById<ConstraintLayout>(ViewIds.rootLayout).rootView.height
                            val layoutHeight = requireView().findViewById<ConstraintLayout>(ViewIds.rootLayout).height
                        }
                    }
                }
            }
        }

        // The chat starts only when the arguments carry "groupId", which newInstance sets.
        arguments?.let {
            if (it.containsKey("groupId")) {
                groupId = it.getString("groupId", "0")!!

                if (groupId != null) {

                        // The overlay is shown before the listeners are attached. receivedMessage
                        // hides it on the first message, and the 3 second timer hides it for a
                        // group with no messages.
                        showTimeProgress()
                        initChat()

                    requireView().findViewById<EditTextLocalized>(ViewIds.edt_chatscreen_typeyourmessage).addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                        }

                        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                        }

                        // Shows the send button instead of the mic while the field holds text, and
                        // switches back when the field is emptied.
                        override fun afterTextChanged(p0: Editable?) {
                            if (p0 != null) {
                                if (p0.isNotEmpty()) {
                                    requireView().findViewById<ImageButton>(ViewIds.btn_chatscreen_send).visibility = View.VISIBLE
                                    requireView().findViewById<ImageButton>(ViewIds.btn_chatscreen_mic).visibility = View.GONE
                                } else {
                                    requireView().findViewById<ImageButton>(ViewIds.btn_chatscreen_mic).visibility = View.VISIBLE
                                    requireView().findViewById<ImageButton>(ViewIds.btn_chatscreen_send).visibility = View.GONE
                                }
                            }
                        }
                    })

                    requireView().findViewById<ImageButton>(ViewIds.btn_chatscreen_mic).setOnClickListener {
                        callSpeechToTextFragment()
                    }
                    requireView().findViewById<ImageButton>(ViewIds.btn_chatscreen_send).setOnClickListener {
                        // Whitespace-only input is ignored. Otherwise the trimmed text is sent as
                        // a TEXT message and the field is cleared.
                        if (requireView().findViewById<EditTextLocalized>(ViewIds.edt_chatscreen_typeyourmessage).text!!.trim().isNotEmpty()) {
                            sendGroupMessage(requireView().findViewById<EditTextLocalized>(ViewIds.edt_chatscreen_typeyourmessage).text.toString().trim(), ChatMessageType.TEXT.messageType)
                            requireView().findViewById<EditTextLocalized>(ViewIds.edt_chatscreen_typeyourmessage).setText("")

                            PayBoardIndicApplication.logAnalyticsEvent("chat_send_message_by_button")

                        }
                    }


                    requireView().findViewById<ImageButton>(ViewIds.mediaButton).setOnClickListener(NoOpClickListener)

                }
            }
        }


    }

    /**
     * The dialog gets this fragment as its listener, so recognized text comes back through done.
     */
    private fun callSpeechToTextFragment() {
        SpeechToTextDialogFragment().apply {
            recordingListner = this@PincodeChatFragment
            show(this@PincodeChatFragment.childFragmentManager, "speechToText")
        }

    }


    override fun onPause() {
        super.onPause()
        // Resets the static marker that updateStatus set when the screen was resumed.
        removeStaus()

    }

    override fun onResume() {
        super.onResume()
        if (groupId != null) {
            // Runs on every return to the foreground. It sets the static marker again and cancels
            // the notification with id -10.
            updateStatus()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // A closed screen is told of no more messages; onViewCreated adds the listeners again.
        for (listener in groupListeners) {
            // The list holds Any, so each listener is type-checked to pick the matching
            // removeEventListener overload.
            if (listener is ValueEventListener) groupFirebaseRef?.removeEventListener(listener)
            if (listener is ChildEventListener) groupFirebaseRef?.removeEventListener(listener)
        }
        groupListeners.clear()
    }

    /**
     * Called by the value listener with true when the group node has no children. The empty text
     * appears only if messageList is also empty, and a false argument always hides it.
     */
    override fun noMessage(noMessage: Boolean) {


        if (view?.findViewById<TextViewLocalized>(ViewIds.noChatMessage) != null) {
            if (noMessage) {
                if (messageList.size == 0) {
                    requireView().findViewById<TextViewLocalized>(ViewIds.noChatMessage).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextViewLocalized>(ViewIds.noChatMessage).visibility = View.GONE
                }
            } else {
                requireView().findViewById<TextViewLocalized>(ViewIds.noChatMessage).visibility = View.GONE
            }
        }

    }

    /**
     * Resets the static active-event marker to "0" while the screen is not in the foreground.
     */
    private fun removeStaus() {

        MyFirebaseMessagingService.activeEvent = "0"
    }

    private fun checkPixOption() {
        initPixOption()
        if (!AppUtils2.hasStorageAndReadPermissions(activity)) {
            // The result arrives in onRequestPermissionsResult under
            // ChatRequestCodes.STORAGE_PERMISSION.
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), ChatRequestCodes.STORAGE_PERMISSION)
        }

    }

    private fun initPixOption() {
        val root = Environment.getExternalStorageDirectory().path + File.separatorChar + "L91"
    }

    private fun showTimeProgress() {
        requireView().findViewById<RelativeLayout>(ViewIds.rl_progress_bar).visibility = View.VISIBLE
        // The no-argument Handler binds to the looper of the calling thread, which is the main
        // thread in onViewCreated. The delayed task looks the view up again because it may have
        // been destroyed within 3000 ms, and requireView would then throw.
        Handler().postDelayed({
            val progressBar = view?.findViewById<RelativeLayout>(ViewIds.rl_progress_bar)
            if (progressBar != null) {
                progressBar.visibility = View.GONE
            }
        }, 3000)
    }

    /**
     * Any non-null text from the speech dialog is trimmed and sent as a TEXT message. The input
     * field is then cleared, and the send is logged under the same analytics event as the send
     * button.
     */
    override fun done(s: String?) {
        s?.trim()?.let { text ->
            sendGroupMessage(text.toString(), ChatMessageType.TEXT.messageType)
            requireView().findViewById<EditTextLocalized>(ViewIds.edt_chatscreen_typeyourmessage).setText("")
            PayBoardIndicApplication.logAnalyticsEvent("chat_send_message_by_button")

        }
    }

    /**
     * Sets the static marker on MyFirebaseMessagingService to the same name as the message node
     * while this screen is resumed.
     */
    private fun updateStatus() {
        MyFirebaseMessagingService.activeEvent = "chat_agent_message"
        activity?.let {
            (it.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(-10)
        }
    }


    /**
     * Must run after groupId is set. It builds both database references and attaches the listeners
     * that feed messageList.
     */
    private fun initChat() {
        userId = LocalDB.getInstance().getXmppId(activity)
        userPhoneNumber = LocalDB.getInstance().getMobileNumber(activity)

        if (userPhoneNumber != null) {
            // The "+91" prefix and all spaces are removed, and then only the last 10 characters
            // are kept. For example, "+91 01234 56789" becomes "0123456789", and "00123456789" (11
            // characters) becomes "0123456789".
            userPhoneNumber = userPhoneNumber.replace("+91", "").replace(" ", "")
            if (userPhoneNumber.length > 10) {
                userPhoneNumber = userPhoneNumber.substring(userPhoneNumber.length - 10) // Get last 10 characters of the number
            }
        }
        var pincode = ""
        if (LocalDB.getInstance().getPincode(PayBoardIndicApplication.getInstance()) != null) {
            pincode = LocalDB.getInstance().getPincode(PayBoardIndicApplication.getInstance())
        }


        // Cleared because the child listener replays the latest 20 messages on attach, and old
        // rows would otherwise be duplicated.
        messageList.clear()
        groupFirebaseRef = FirebaseDatabase.getInstance().getReference("chat_agent_message")
            .child("$groupId")
        metaFirebaseRef = FirebaseDatabase.getInstance().getReference("chat_agent_metadata").child("$groupId")
        // Keeps both locations synced into the local cache even while no listener is attached to
        // them.
        groupFirebaseRef?.keepSynced(true)
        metaFirebaseRef?.keepSynced(true)
        // Gets the whole group node on every change, but only its child count is used here.
        groupFirebaseRef?.addValueEventListener(object : ValueEventListener {
            override fun onCancelled(databaseError: DatabaseError) {

            }

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                noMessage(dataSnapshot.childrenCount == 0L)
            }
        })?.let { groupListeners.add(it) }

        // limitToLast(20) first delivers the newest 20 messages, oldest first, and then reports
        // each new message as it is added. Each one goes through receivedMessage.
        groupFirebaseRef?.limitToLast(TOTAL_ITEMS_TO_LOAD)?.addChildEventListener(object : ChildEventListener {
            override fun onChildAdded(dataSnapshot: DataSnapshot, s: String?) {
                if (dataSnapshot.value != null) {
                    try {
                        val message = dataSnapshot.getValue(FBChatMessage::class.java)
                        if (dataSnapshot.key != null) {
                            receivedMessage(message, dataSnapshot.key!!)
                        }

                        // Only the first child delivered sets both keys, and that child is the
                        // oldest of the initial page. Later live messages leave the keys alone.
                        if (mLastKey.isEmpty()) {
                            mLastKey = "${dataSnapshot.key}"
                            mPrevKey = "${dataSnapshot.key}"
                        }
                        itemposition++
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            override fun onChildRemoved(dataSnapshot: DataSnapshot) {

            }

            override fun onCancelled(databaseError: DatabaseError) {

            }

            override fun onChildChanged(dataSnapshot: DataSnapshot, s: String?) {

            }

            override fun onChildMoved(dataSnapshot: DataSnapshot, s: String?) {

            }
        })?.let { groupListeners.add(it) }
    }

    /**
     * Sends nothing to the local list. The message shows up when the live child listener receives
     * the pushed entry.
     */
    protected fun sendGroupMessage(message: String, messageType: String) {
        val displayName = AppUtils2.getUserDisplayName()
        val values = mapOf(
            "channelName" to groupId,
            "oppunentId" to "",
            "userId" to userId,
            "timeInMillis" to getCurrentTimeStamp(),
            "message" to message,
            "messageType" to messageType,
            "mediaUrl" to "",
            "userPhoneNumber" to userPhoneNumber,
            "senderName" to displayName
        )

        // setValue replaces the whole metadata node, so it only ever holds the latest message.
        metaFirebaseRef?.setValue(values)
        // push() creates a unique key that sorts by creation time, which is why orderByKey in
        // loadMoreMessage follows send order.
        groupFirebaseRef?.push()?.setValue(values)?.addOnSuccessListener(UploadSuccessListener)?.addOnFailureListener(UploadFailureListener)
    }

    /**
     * ServerValue.TIMESTAMP is a placeholder that the server replaces with its own epoch
     * milliseconds when the value is written.
     */
    private fun getCurrentTimeStamp(): Map<String, String> {
        return ServerValue.TIMESTAMP
    }


    /**
     * Used only by paging. A non-null message is inserted at itemposition rather than appended,
     * and the list then scrolls to the fixed position TOTAL_ITEMS_TO_LOAD (20).
     */
    override fun loadMessage(message: FBChatMessage?, messageKey: String) {

        message?.let {
            messageList.add(itemposition, it)
            chatAdapter?.notifyDataSetChanged()

            requireView().findViewById<RecyclerView>(ViewIds.user_chat_list).smoothScrollToPosition(TOTAL_ITEMS_TO_LOAD)
        }

        // Also runs for a null message, which is how the skipped boundary row stops the refresh
        // spinner.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeToRefresh).isRefreshing = false
    }

    /**
     * Used by the live listener. It hides the progress overlay, appends the message, scrolls to
     * the newest row and stops the refresh spinner.
     */
    override fun receivedMessage(messageFB: FBChatMessage?, messageKey: String) {

        requireView().findViewById<RelativeLayout>(ViewIds.rl_progress_bar).visibility = View.GONE

        messageFB?.let {
            if (groupType == GroupType.SHOPPING) {
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    if (it.messageType == ChatMessageType.SHOPPING_COMPLETE.messageType) {
                        // 1 * 60 * 1000 is 60000 ms. A SHOPPING_COMPLETE message sent at time t
                        // passes only if the current time is at most t + 60000, so older
                        // completions replayed when the chat opens do not pass.
                        if (messageFB.timeInMillis + 1 * 60 * 1000 >= System.currentTimeMillis()) {
                            showCelebration()
                        }
                    }
                }
            }

            messageList.add(it)
            chatAdapter?.notifyDataSetChanged()
            requireView().findViewById<RecyclerView>(ViewIds.user_chat_list).scrollToPosition(messageList.size - 1)

        }

        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeToRefresh).isRefreshing = false
    }

    private fun showCelebration() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Example: keys k1..k30 exist and k11..k30 are shown, so mLastKey and mPrevKey are both k11.
     * endAt(k11).limitToLast(20) returns k1..k11. k1 becomes mLastKey, and k1..k10 are inserted at
     * indexes 0..9. k11 equals mPrevKey, so it is skipped and mPrevKey becomes k1. Another refresh
     * then returns only k1, which is skipped in the same way.
     */
    protected fun loadMoreMessage() {
        itemposition = 0
        groupFirebaseRef?.orderByKey()?.endAt(mLastKey)?.limitToLast(TOTAL_ITEMS_TO_LOAD)?.addChildEventListener(object : ChildEventListener {
            override fun onChildAdded(dataSnapshot: DataSnapshot, s: String?) {
                try {

                    val message = dataSnapshot.getValue(FBChatMessage::class.java)

                    // The first child of a page is its oldest, so its key becomes the end key for
                    // the next page.
                    if (itemposition == 0) {
                        mLastKey = "${dataSnapshot.key}"
                    }

                    // Every child except the boundary row is inserted. The boundary row is already
                    // on screen because endAt is inclusive.
                    if ("${dataSnapshot.key}" != mPrevKey) {
                        loadMessage(message, dataSnapshot.key!!)
                        itemposition++
                    } else {
                        // Moves the boundary to this page's oldest key, so the next page skips
                        // that row instead.
                        mPrevKey = mLastKey
                        loadMessage(null, dataSnapshot.key!!)
                    }

                } catch (e: Exception) {
                }
            }

            override fun onChildRemoved(dataSnapshot: DataSnapshot) {

            }

            override fun onCancelled(databaseError: DatabaseError) {
            }

            override fun onChildChanged(dataSnapshot: DataSnapshot, s: String?) {
            }

            override fun onChildMoved(dataSnapshot: DataSnapshot, s: String?) {

            }

        })?.let { groupListeners.add(it) }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        var hasPermission = true
        for (grantResult in grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                hasPermission = false
                break
            }
        }
    }


    companion object {
        /**
         * Puts the id under the same "groupId" key that onViewCreated checks. The chat only starts
         * when that key is present.
         */
        fun newInstance(groupId: String): PincodeChatFragment {
            val fragment = PincodeChatFragment()
            val args = Bundle()
            args.putString("groupId", groupId)
            fragment.arguments = args
            return fragment
        }
    }


    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(view: View) {

        }
    }

    /**
     * Only logs the result of the push write. The metadata write has no listeners attached.
     */
    private object UploadSuccessListener : OnSuccessListener<Void?> {
        override fun onSuccess(p0: Void?) {
            Log.d("FirebaseManager>>", "Upload Successful")
        }
    }

    private object UploadFailureListener : OnFailureListener {
        override fun onFailure(p0: Exception) {
            Log.d("FirebaseManager>>", "Upload Fail")
        }
    }


}
