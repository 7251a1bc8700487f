/*
 * Only four of the real enum's results.
 */
package com.google.android.youtube.player;

/** Stand-in for the YouTube Android Player API's YouTubeInitializationResult (the jar is not served). */
public enum YouTubeInitializationResult {
    SUCCESS, SERVICE_MISSING, INVALID_APPLICATION_SIGNATURE, UNKNOWN_ERROR
}
