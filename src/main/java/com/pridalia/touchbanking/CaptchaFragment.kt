/*
 * Shows a name field and, when the user response from the view model carries a captcha, a captcha
 * image, an audio button and a code field, then sends the name and code through the view model.
 * LiveData observers set up in onActivityCreated drive the progress spinners, the captcha image,
 * audio playback and what follows a submit: the next fragment, a wrong-captcha dialog or a generic
 * error. Views are bound in onCreateView, but the click listeners use viewModel, which is only
 * assigned in onActivityCreated. The event bus registration and the MediaPlayer both last from
 * onStart to onStop.
 */
package com.pridalia.touchbanking

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.support.constraint.Group
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.google.inject.Inject

import java.io.File
import java.io.FileInputStream

import nz.co.lorvario.toolkit.core.Helper

import org.greenrobot.eventbus.Subscribe

class CaptchaFragment : BaseFragment() {

    @Inject
    lateinit var chatController: DialogController

    @Inject
    private lateinit var eventBus: EventBusManager

    private lateinit var viewModel: AccountViewModel

    private lateinit var instructionView: TextView

    private lateinit var captchaProgress: ProgressBar

    private lateinit var captchaImage: ImageView

    private lateinit var audioProgress: ProgressBar

    private lateinit var codeInput: EditText

    private lateinit var captchaGroup: Group

    private lateinit var speakerButton: ImageButton

    /**
     * Created on first playback and reused after that; onStop releases it and sets it to null, so
     * the next playback builds a new one.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * A null file does nothing.
     */
    private fun playAudio(file: File?) {
        if (file != null) {
            // The stream is opened outside the try, so an exception while opening it reaches the
            // caller.
            val stream = FileInputStream(file)

            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
            }

            try {
                mediaPlayer?.apply {
                    // Reset puts a player that has already played back into the idle state, which
                    // setDataSource requires.
                    reset()
                    setAudioAttributes(AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build())
                    setDataSource(stream.fd)
                    // MediaPlayer allows the caller to close the descriptor once setDataSource has
                    // returned.
                    stream.close()
                    // Prepare is synchronous, so this call blocks until the file is ready to play.
                    prepare()
                    start()
                }
            } catch (e: Exception) {
                // Playback failures are ignored.
            }
        }
    }

    private fun observeCaptchaImage() {
        viewModel.loadBitmap(false).observe(this, Observer { image ->
            if (image == null) return@Observer

            when (image.status) {
                // While loading, only the spinner changes, and the returned observer leaves the
                // previous image on screen.
                ResourceState.LOADING -> {
                    captchaProgress.visibility = VISIBLE
                    return@Observer
                }

                ResourceState.ERROR, ResourceState.SUCCESS -> {
                    captchaProgress.visibility = GONE
                }
            }

            // Both ERROR and SUCCESS reach this point. A bitmap is stretched to fill the view, and
            // a null value shows the centered load_error drawable instead.
            image.value?.let {
                captchaImage.scaleType = ImageView.ScaleType.FIT_XY
                captchaImage.setImageBitmap(it)
            } ?: run {
                captchaImage.scaleType = ImageView.ScaleType.CENTER
                captchaImage.setImageDrawable(captchaImage.resources.getDrawable(R.drawable.load_error, captchaImage.context?.theme))
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(this, ServiceViewModelFactory()).get(AccountViewModel::class.java)

        // The activity-wide progress indicator follows the status, and a null status leaves it as
        // it is.
        viewModel.getUserLiveData().observe(this, Observer { response ->
            when (response?.status) {
                ResourceState.LOADING -> ActivityHelper.show(activity)

                ResourceState.ERROR, ResourceState.SUCCESS -> ActivityHelper.hide(activity)
                null -> {}
            }

            // This runs only when the response carries a non-null captcha. Showing the group also
            // tightens the button rule below and adds the code to the request.
            response?.value?.captcha?.let {
                instructionView.setText(R.string.securechat_lblUserNameInstruction)
                captchaGroup.visibility = VISIBLE

                observeCaptchaImage()
            }
        })

        // SUCCESS moves on and FAILURE shows the wrong-captcha dialog. Any other value, including
        // null, shows the generic communication error.
        viewModel.getStatusLiveData().observe(this, Observer {
            if (it == ChatEvent.SUCCESS) {
                (activity as? MainActivity2)?.showSecondaryFragment()
            } else if (it == ChatEvent.FAILURE) {
                // The dialog carries a DialogPayload, which is the event type that onInputCleared
                // subscribes to on the bus.
                chatController.getDialogTag(

                        ClickToCallDialogFragment.Builder(

                                getString(R.string.securechat_errWrongCaptcha),

                                getString(R.string.securechat_errWrongCaptchaButton).uppercase())

                                .setTag(getString(R.string.securechat_errWrongCaptchaTitle))

                                .setExtra(DialogController.DialogPayload())

                                .build())
            } else {
                activity?.let {
                    chatController.showErrorDialog(it,

                            getString(R.string.shared_dialogErrorTitle),

                            getString(R.string.shared_errCommunication))
                }
            }
        })

        viewModel.getFileLiveData().observe(this, Observer { file ->
            file?.consume()?.apply {
                // While loading, the speaker icon is replaced by the spinner. Any other status
                // brings the icon back, and playAudio then plays the value or does nothing if it
                // is null.
                audioProgress.visibility = when (status) {

                    ResourceState.LOADING -> {
                        speakerButton.setImageDrawable(null)

                        VISIBLE
                    }

                    else -> {
                        speakerButton.setImageResource(R.drawable.speaker)

                        GONE
                    }
                }

                playAudio(value)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.chat_initial_fragment, container, false).apply {
            instructionView = findViewById(R.id.chat_initial_instruction)
            captchaImage = findViewById(R.id.captcha_image)
            captchaProgress = findViewById(R.id.captcha_image_progressBar)

            findViewById<ImageButton>(R.id.button_reload_image).setOnClickListener {
                captchaImage.setImageDrawable(null)
                // The LiveData returned here is not observed. The image and the typed code are
                // cleared so that a code typed for the old image is not sent.
                viewModel.loadBitmap(true)
                codeInput.text.clear()
            }

            audioProgress = findViewById(R.id.captcha_audio_progressBar)
            speakerButton = findViewById(R.id.speaker_button)
            speakerButton.setOnClickListener {
                // This replays the file the view model currently holds, and nothing happens if
                // there is none.
                playAudio(viewModel.getFile())
            }

            val nameInput = findViewById<EditText>(R.id.name_input)
            // The name is capped at 100 characters, and any insertion with characters other than
            // letters, digits or spaces is dropped.
            nameInput.filters = arrayOf(
                    InputFilter.LengthFilter(100),
                    CaptchaInputFilter
            )
            codeInput = findViewById(R.id.code_input)
            captchaGroup = findViewById(R.id.captcha_group)

            findViewById<Button>(R.id.start_chat_button).let { button ->
                val watcher = object : TextWatcher {

                    override fun afterTextChanged(s: Editable?) {
                        // Example: name "Ann" with the captcha hidden enables the button, while
                        // the same name with the captcha shown and code "  " disables it. The
                        // check only runs on edits, so showing the group does not re-check until
                        // the next keystroke.
                        button.isEnabled = nameInput.text.trim().isNotEmpty() &&
                                (captchaGroup.visibility != VISIBLE || codeInput.text.trim().isNotEmpty())
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                }

                nameInput.addTextChangedListener(watcher)
                codeInput.addTextChangedListener(watcher)

                button.setOnClickListener {
                    Helper.hideKeyboard(activity)

                    viewModel.requestStatus(

                            nameInput.text.toString(),

                            if (captchaGroup.visibility == VISIBLE) codeInput.text.toString() else null)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Paired with unregister in onStop, so bus events reach onInputCleared only while the
        // fragment is started.
        eventBus.register(this)
    }

    override fun onStop() {
        super.onStop()

        eventBus.unregister(this)

        try {
            mediaPlayer?.reset()
            mediaPlayer?.release()
            mediaPlayer = null
        } catch (e: Exception) {
            // Release failures are ignored.
        }
    }

    @Subscribe
    fun onInputCleared(@Suppress("UNUSED_PARAMETER") event: DialogController.DialogPayload) {
        codeInput.text.clear()
    }

    companion object {

        private val TAG: String = CaptchaFragment::class.java.simpleName

        fun createInstance() = CaptchaFragment()
    }
}
