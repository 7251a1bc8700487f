/*
 * Shows a non-cancelable bottom sheet with an embedded YouTube player above a horizontal list of
 * intro videos. newInstance stores the video list in the arguments, and onViewCreated reads it
 * back, starts the player on the first entry and fills the list. The youTubePlayer field is set
 * only by the player's success callback. Until then, list taps are ignored, and the player is
 * released when the sheet is dismissed. Closing the sheet stores the first video's id through
 * UserPreferences.
 */
package com.welnofen.ui.dashboard

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.userdata.CommonUtils
import app.userdata.UserPreferences
import ui.toast.showToastResource
import app.ui.main.list.IntroVideoAdapter
import app.channels.RecyclerItemClickListener

import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import com.welnofen.R
import com.welnofen.base.PayBoardIndicApplication
import com.welnofen.custom_widgets.RoundedCornerBottomSheet
import com.elrevik.common.models.IntroVideoDto

/**
 * Utility dialog for displaying Youtube Video
 *
 *  @param(introVideoDto) ArrayList<IntroVideoDto>, contains list of youtube video data.
 */
class YoutubeDialog : RoundedCornerBottomSheet() {

    /**
     * Filled from the arguments in onViewCreated. Entry 0 is the video cued first, and its id is
     * the one stored when the sheet is closed.
     */
    private var introVideoDto: ArrayList<IntroVideoDto>? = null

    companion object {
        @JvmStatic
        fun newInstance(introVideoDto: ArrayList<IntroVideoDto>) =
            YoutubeDialog().apply {
                arguments = Bundle().apply {
                    // This key must match the getSerializable call in onViewCreated, or the list
                    // comes back null and the sheet only shows an error toast.
                    putSerializable("INTRO_VIDEO_LIST", introVideoDto)
                }
            }
    }

    private var viewLayout: View? = null
    private var ivClose: ImageView? = null
    private var tvDescription: TextView? = null
    private var recyclerViewHorizontal: RecyclerView? = null
    private var youTubePlayerFragment: YouTubePlayerSupportFragment? = null
    private var youTubePlayer: YouTubePlayer? = null
    /**
     * Needs introVideoDto to be loaded and the layout manager from setUpRecyclerView to be
     * attached first, so onViewCreated calls it last.
     */
    private fun populateRecyclerView() {

        // create an adapter
        val adapter = IntroVideoAdapter(requireContext(), introVideoDto)
// set adapter
        recyclerViewHorizontal?.adapter = adapter

        recyclerViewHorizontal?.addOnItemTouchListener(
            RecyclerItemClickListener(
                context,
                recyclerViewHorizontal,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // The player arrives asynchronously through onInitializationSuccess. Taps
                        // that come before it, or after a restored initialization that never sets
                        // the field, do nothing.
                        if(youTubePlayer==null){
                            return
                        }
                        if (adapter != null && position >= 0) { // Check if adapter is not null and position is valid
                            adapter.setSelectedPosition(position)
                            PayBoardIndicApplication.logAnalyticsEvent("intro_multiple_video_click")
                            // The description is replaced only when the tapped entry has non-empty
                            // text. Otherwise the previous video's description stays on screen.
                            if(!TextUtils.isEmpty(introVideoDto?.get(position)?.desciption)){
                                tvDescription?.text = introVideoDto?.get(position)?.desciption
                            }
                            // cueVideo only loads the video. Playback starts when the state
                            // listener's onLoaded receives a non-empty id and calls play().
                            youTubePlayer!!.cueVideo(introVideoDto?.get(position)?.videoId)
                        }
                    }

                    override fun onItemLongClick(view: View, position: Int) {

                    }
                })
        )

    }



    private fun setUpRecyclerView() {
        val layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerViewHorizontal?.layoutManager = layoutManager
    }

    /**
     * Looks up the player fragment among this sheet's child fragments and returns quietly if it is
     * missing. An empty stored key shows a generic error toast instead of initializing.
     */
    private fun initializeYoutubePlayer(youtubeId: String) {
        youTubePlayerFragment = childFragmentManager.findFragmentById(R.id.youtube_player_fragment) as? YouTubePlayerSupportFragment
        if (youTubePlayerFragment == null) {
            return
        }
        val developerKey = UserPreferences.getInstance().getDeveloperKey(activity)
        if (TextUtils.isEmpty(developerKey)) {
            Toast.makeText(
                activity,
                CommonUtils.getLocalizedString(activity, R.string.something_went_wrong),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        if (activity == null) return
        // The stored developer key is Base64 encoded
        youTubePlayerFragment!!.initialize(
            String(Base64.decode(developerKey, Base64.DEFAULT), Charsets.UTF_8),
            object : YouTubePlayer.OnInitializedListener {
                override fun onInitializationSuccess(provider: YouTubePlayer.Provider?, player: YouTubePlayer?, wasRestored: Boolean) {
                    if (activity == null) return
                    // All setup, including storing the player in the field, happens only on a
                    // fresh initialization. When wasRestored is true, youTubePlayer stays null.
                    if (!wasRestored) {
                        player?.setShowFullscreenButton(false)
                        youTubePlayer = player
                        youTubePlayer?.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT)
                        youTubePlayer?.cueVideo(youtubeId)
                        // This play() may run before the cued video has loaded. The onLoaded
                        // callback below calls play() again once loading finishes.
                        youTubePlayer?.play()

                        youTubePlayer?.setPlayerStateChangeListener(object : YouTubePlayer.PlayerStateChangeListener {
                            override fun onLoaded(s: String?) {
                                if (activity == null) return
                                // onLoaded receives the loaded video's id, so playback resumes
                                // only for a non-empty id. For example, a tapped list item that
                                // was cued in onItemClick begins playing here.
                                if (!TextUtils.isEmpty(s)) {
                                    if (youTubePlayer != null) {
                                        youTubePlayer?.play()
                                    }
                                }
                            }

                            override fun onLoading() {

                            }

                            override fun onAdStarted() {
                                // Do nothing
                            }

                            override fun onVideoStarted() {
                                // Do nothing
                            }

                            override fun onVideoEnded() {
                                // Do nothing
                            }

                            override fun onError(errorReason: YouTubePlayer.ErrorReason?) {
                                // Do nothing
                            }

                        })
                    }
                }
                // When initialization fails, youTubePlayer is never set. The list then ignores
                // every tap, and the sheet shows no player error.
                override fun onInitializationFailure(
                    provider: YouTubePlayer.Provider?,
                    youTubeInitializationResult: YouTubeInitializationResult?
                ) {
                    // Do nothing
                }
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If a view from an earlier onCreateView is still held, it is detached from its old
        // parent. The same instance can then be returned and attached again.
        if (viewLayout != null) {
            (viewLayout?.parent as ViewGroup).removeView(viewLayout)
        }

        try {
            viewLayout = inflater.inflate(
                R.layout.dialog_youtube,
                container, false)
        } catch (ie: InflateException) {
            Log.e("", "")
        }
        return viewLayout
    }

    override fun onSaveInstanceState(outState: Bundle) {
        //Empty
    }

    /**
     * The player is released before the base class handles the dismissal, so playback stops
     * whichever way the sheet closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        youTubePlayer?.release()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is read here rather than in onCreate, so each call to onViewCreated reloads it
        // from the arguments.
        if (arguments != null) {
            introVideoDto = arguments?.getSerializable("INTRO_VIDEO_LIST") as? ArrayList<IntroVideoDto>
        }
        recyclerViewHorizontal = view.findViewById(R.id.recycler_view_horizontal)
        setUpRecyclerView()
        ivClose = view.findViewById(R.id.image_toggle)
        // Every close stores the first video's id, whichever video was selected, and then
        // dismisses even if the state has already been saved.
        ivClose?.setOnClickListener {
            UserPreferences.getInstance().addIntroVideoId(
                PayBoardIndicApplication.getInstance(),
                introVideoDto?.get(0)?.videoId
            )
            dismissAllowingStateLoss()
        }
        // Both a missing list and an empty list end setup here after a toast. The player, the
        // description and the list adapter are then left unset.
        if (introVideoDto == null || introVideoDto?.size == 0) {
            activity?.let {
                it.showToastResource(
                    R.string.something_went_wrong
                )
            }
            return
        }
        // With cancel disabled, back presses and outside touches don't dismiss the sheet, so the
        // close icon is the way out.
        setCancelable(false)
        ivClose = view.findViewById(R.id.image_toggle)
        tvDescription = view.findViewById(R.id.tvDescription)
        // The first video both starts in the player and provides the initial description shown
        // below it.
        initializeYoutubePlayer(introVideoDto!![0].videoId)

        if(!TextUtils.isEmpty(introVideoDto?.get(0)?.desciption)){
            tvDescription?.text = introVideoDto?.get(0)?.desciption
        }

        populateRecyclerView()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
