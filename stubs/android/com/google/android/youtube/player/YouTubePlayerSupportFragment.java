package com.google.android.youtube.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the YouTube Android Player API's YouTubePlayerSupportFragment (the jar is not
 * served). It shows an empty frame and plays nothing: initialize() hands the listener a player
 * that records each call in {@link #calls} (a cued video reports itself loaded, so a caller that
 * plays on load runs as it would).
 */
public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    /** The calls made on this fragment's player, e.g. "cue:abc", "play", "release". */
    public final List<String> calls = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        calls.add("initialize");
        // Succeeds at once with any key; the real fragment connects to the YouTube app
        // asynchronously and may fail.
        listener.onInitializationSuccess(this, new Player(), false);
    }

    private class Player implements YouTubePlayer {
        private PlayerStateChangeListener stateListener;

        @Override
        public void setShowFullscreenButton(boolean showFullscreenButton) {
            calls.add("fullscreenButton:" + showFullscreenButton);
        }

        @Override
        public void cueVideo(String videoId) {
            calls.add("cue:" + videoId);
            if (stateListener != null) {
                stateListener.onLoading();
                stateListener.onLoaded(videoId);
            }
        }

        @Override
        public void play() {
            calls.add("play");
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
            calls.add("style:" + style);
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        @Override
        public void release() {
            // The real player throws IllegalStateException after release; this one keeps recording
            // calls.
            calls.add("release");
        }
    }
}
