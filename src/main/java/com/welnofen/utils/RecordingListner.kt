/*
 * A one-method callback that hands over the dictated text, which may be null.
 */
package com.welnofen.utils

/**
 * Receives the text dictated in SpeechToTextDialogFragment when its done button is pressed.
 */
interface RecordingListner {
    fun done(s: String?)
}
