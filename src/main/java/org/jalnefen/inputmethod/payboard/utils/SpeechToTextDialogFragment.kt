/*
 * Records one spoken phrase with Android's SpeechRecognizer, shows the top transcription and hands
 * it to a RecordingListner when Done is tapped. onCreateView builds the recognizer and its
 * recognition intent. onViewCreated then reads the arguments, which can override the language and
 * turn on auto-processing, and wires the close, record and Done buttons. Tapping the record image
 * checks the audio permission, requesting it with code 124 if missing, then posts a recognizer
 * restart to the main thread. Recognizer callbacks update the message text, icon and ripple
 * animation, and onDestroyView drops pending posts and destroys the recognizer.
 */
package org.jalnefen.inputmethod.payboard.utils

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.userdata.CommonUtils
import app.userdata.UserPreferences as LocalDB
import com.welnofen.R
import com.welnofen.base.PayBoardIndicApplication
import app.util.AppUtils2
import com.welnofen.utils.RecordingListner
import com.welnofen.utils.RippleBackground
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.TextViewLocalized

class SpeechToTextDialogFragment : DialogFragment(), RecognitionListener {

    /**
     * Created on first use by mainLooperHandler; onDestroyView clears its queued callbacks.
     */
    private var handlerMainThread: Handler? = null
    private var speechRecognizer: SpeechRecognizer? = null
    private var recognizerIntent: Intent? = null
    private var rippleBackground: RippleBackground? = null

    /*
     * Handle speech containing TextView.
     */
    var messageTextView: TextView? = null
    /**
     * Receives the final text when Done is tapped; while it is null, Done does nothing and the
     * dialog stays open.
     */
    var recordingListner: RecordingListner? = null
    private var languageCode: String? = null

    /**
     * Read from the arguments. When true, onViewCreated starts recording at once, and a non-empty
     * result clicks Done and dismisses the dialog.
     */
    var autoProcess: Boolean = false
    /**
     * When set together with autoProcess, a result leaves the dialog open with Done visible
     * instead of dismissing it.
     */
    var autoProcessDoneStay: Boolean = false

    /*
     * Get an instance of main thread handler (instead of creating at multiple places).
     */
    private val mainLooperHandler: Handler
        get() {
            // Lazily creates the handler once and reuses it, so restartListening and onDestroyView
            // work on the same queue.
            if (handlerMainThread == null) {
                handlerMainThread = Handler(Looper.getMainLooper())
            }
            return handlerMainThread!!
        }

    private fun initSpeechListener() {
        // Creates the instance of SpeechRecognizer Object
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
        speechRecognizer?.setRecognitionListener(this)

        recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        val languageTmp = LocalDB.getInstance().getLanguage(context)


        // Only a stored code equal to "en", ignoring case, keeps English; every other code maps to
        // "hi-IN" (for example "ta" becomes "hi-IN"). A languageCodeKey argument read in
        // onViewCreated can still replace this.
        languageCode = if(languageTmp.language_code.equals("en", ignoreCase = true)){
            recognizerIntent?.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en")
            "en"
        }else{
            recognizerIntent?.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "hi-IN")
            "hi-IN"
        }

        recognizerIntent?.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        // Asks for up to three candidates, though onResults only shows the first.
        recognizerIntent?.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3)
    }


    /**
     * Destroys the old instance before creating a new one bound to this listener. It does nothing
     * when the fragment has no context.
     */
    private fun recreateSpeechRecognizer() {
        if (context != null) {
            speechRecognizer?.destroy()
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context!!)
            speechRecognizer?.setRecognitionListener(this)
        }
    }

    /**
     * Start listening again (using new object of SpeechRecognizer).
     */
    private fun restartListening() {
        // Stops, recreates, then starts, so every recording runs on a fresh recognizer. Posting to
        // the main looper keeps these recognizer calls on the main thread.
        val speechRecognizerRunnable = Runnable {
            speechRecognizer?.stopListening()
            recreateSpeechRecognizer()
            speechRecognizer?.startListening(recognizerIntent)
            rippleBackground?.startRippleAnimation()
        }
        mainLooperHandler.post(speechRecognizerRunnable)
    }

    private fun updateUiAndStartRecording() {
        if (activity == null) return
        messageTextView?.text = activity?.let {
            CommonUtils.getLocalizedString(
                it,
                R.string.recording
            )
        }
        // Shows the stop icon and hides Done while recording; onResults and onError put the mic
        // icon back.
        getResultRecordView()?.setImageResource(R.drawable.recording_stop)
        requireView().findViewById<ButtonLocalized>(R.id.doneButton).visibility = View.INVISIBLE
        restartListening()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view: View = inflater.inflate(R.layout.layout_speech_text_dialog, container)
        // Back presses and outside touches do not close the dialog, so only the close button or
        // Done dismisses it.
        isCancelable = false
        // Must run before onViewCreated, because that method writes the argument language into the
        // recognizerIntent built here.
        initSpeechListener()
        rippleBackground = view.findViewById(R.id.content)
        messageTextView = view.findViewById(R.id.messageTextView)

        return view;
    }

    /*
         * RecognizerListener Callbacks
         */
    override fun onReadyForSpeech(params: Bundle) {}

    override fun onBeginningOfSpeech() {
    }

    override fun onRmsChanged(rmsdB: Float) {
    }

    override fun onBufferReceived(buffer: ByteArray) {}

    override fun onEndOfSpeech() {
    }

    override fun onError(error: Int) {
        if (activity == null) return
        // ERROR_CLIENT leaves the UI untouched. Any other error shows a toast and returns to the
        // idle state: fresh recognizer, mic icon, prompt text and no ripple.
        if (error != SpeechRecognizer.ERROR_CLIENT) {
            Toast.makeText(
                activity,
                CommonUtils.getErrorText(requireActivity(), error),
                Toast.LENGTH_SHORT
            ).show()
            recreateSpeechRecognizer()
            getResultRecordView()?.setImageResource(R.drawable.qa_mic_white_24px)
            messageTextView?.text = activity?.let {
                CommonUtils.getLocalizedString(
                    it,
                    R.string.click_start_recording
                )
            }
            rippleBackground?.stopRippleAnimation()
        }
    }

    override fun onResults(results: Bundle) {
        // Returns early when the view is gone, since the steps below update views.
        if (view?.findViewById<ButtonLocalized>(R.id.doneButton) == null)
            return
        val result = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        // Only the top candidate is shown, and Done becomes visible so the user can confirm it.
        if (result!!.size > 0) {
            val text = result[0]
            messageTextView?.text = text
            getResultRecordView()?.setImageResource(R.drawable.qa_mic_white_24px)
            view?.findViewById<ButtonLocalized>(R.id.doneButton)?.visibility =
                View.VISIBLE
        }
        rippleBackground?.stopRippleAnimation()
        // With autoProcess and a non-empty message, Done is clicked unless autoProcessDoneStay is
        // set. If both flags are true, neither branch runs. Without autoProcess, the recognizer is
        // recreated for the next tap.
        if (autoProcess && !TextUtils.isEmpty("${messageTextView?.text}")) {
            if (!autoProcessDoneStay) {
                // The click runs the Done listener, which delivers the text and dismisses if a
                // listener is set; dismiss() also covers the case with no listener.
                requireView().findViewById<ButtonLocalized>(R.id.doneButton).performClick()
                dismiss()
            }
        } else {
            recreateSpeechRecognizer()
        }
    }

    override fun onPartialResults(partialResults: Bundle) {}

    override fun onEvent(eventType: Int, params: Bundle) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Keys come from the companion object, and each flag keeps its default when its key is
        // missing.
        if (arguments != null && requireArguments().containsKey(autoProcessKey)) {
            autoProcess = requireArguments().getBoolean(autoProcessKey, false)

        }

        if (arguments != null && requireArguments().containsKey(languageCodeKey) &&
                !TextUtils.isEmpty(requireArguments().getString(languageCodeKey, null))) {
            languageCode = requireArguments().getString(languageCodeKey, null)
            // Replaces the language chosen in initSpeechListener; null or empty values are
            // ignored.
            recognizerIntent?.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
        }

        if (arguments != null && requireArguments().containsKey(autoProcessDoneStayKey)) {
            autoProcessDoneStay = requireArguments().getBoolean(autoProcessDoneStayKey, false)

        }

        if (activity != null)
            requireView().findViewById<TextViewLocalized>(R.id.titleText)
                .setText(CommonUtils.getLocalizedString(requireActivity(), R.string.speak_to_write_comment))

        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
                speechRecognizer?.stopListening()

                dismiss()

        }

        getResultRecordView()?.setOnClickListener {
            if (AppUtils2.hasRecordAudioPermission(activity)) {
                updateUiAndStartRecording()
            } else {
                // Request code 124 is matched in onRequestPermissionsResult, which starts
                // recording once permission is held.
                requestPermissions(
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    124
                )
            }
        }

        requireView().findViewById<ButtonLocalized>(R.id.doneButton).setOnClickListener {
            if (recordingListner != null) {
                recordingListner?.done("${messageTextView?.text}")
                PayBoardIndicApplication.logAnalyticsEvent("comment_using_voice")
                dismissAllowingStateLoss()
            }
        }

        super.onViewCreated(view, savedInstanceState)

        // Runs the same path as tapping record, including the permission request if audio access
        // is missing.
        if (autoProcess) {
            getResultRecordView()?.performClick()
        }

    }

    private fun getResultRecordView(): ImageView? {
        return view?.findViewById(R.id.recordImage)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (activity == null) return

        when (requestCode) {
            // Checks the permission again instead of reading grantResults; any other request code
            // is ignored.
            124 -> if (AppUtils2.hasRecordAudioPermission(
                    PayBoardIndicApplication.getInstance()
                )
            ) {
                updateUiAndStartRecording()
            }

            else -> {
            }
        }
    }

    override fun onDestroyView() {
        // Removes any queued restart so it cannot recreate a recognizer after the view is
        // destroyed.
        handlerMainThread?.removeCallbacksAndMessages(null)
        speechRecognizer?.destroy()
        speechRecognizer = null
        super.onDestroyView()
    }

    companion object {
         /**
          * Argument keys read in onViewCreated: two Boolean flags and a language code string.
          */
         val autoProcessKey = "AUTO_PROCESS"
         val languageCodeKey = "LANGUAGE_CODE"
         val autoProcessDoneStayKey = "AUTO_PROCESS_AND_DONE_BUTTON_STAY"
    }

}
