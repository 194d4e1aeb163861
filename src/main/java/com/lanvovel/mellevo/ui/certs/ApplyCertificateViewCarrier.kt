/*
 * Drives the certificate-code form. onOpen wires the back and info buttons, filters typed text and
 * switches the submit button between enabled and disabled by length. onResume starts the spinner
 * rotation and a delayed focus-and-keyboard request. submit locks the form and calls the
 * certificates API, and onSubmitEnd unlocks it again. onPause cancels whatever of
 * spinnerAnimationJob, focusTask and submitJob is still running. Subclasses react to a successful
 * apply through onSubmitSuccess.
 */
package com.lanvovel.mellevo.ui.certs

import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.certs.certificatesApi
import com.lanvovel.mellevo.io.info.infoApi
import com.lanvovel.mellevo.ui.auth.startAuthActivity
import com.lanvovel.mellevo.ui.common.info.activity.startInfoActivity
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.android.ui.activity.ext.keyboard.hideKeyboard
import ic.android.ui.activity.ext.keyboard.showKeyboard
import ic.android.ui.view.maskedcodefield.MaskedCodeField
import ic.android.ui.view.setForegroundFromDrawable
import ic.android.ui.view.setForegroundFromResource
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.android.util.handler.globalHandler
import ic.base.escape.skippable.Skip
import ic.design.task.Task
import ic.gui.anim.LoopAnimationCallback
import ic.gui.anim.runner.globalAnimationRunner
import ic.ifaces.cancelable.Cancelable
import ic.text.TextBuffer
import ic.base.strings.findOrNull
import ua.mellevo.common.log.logDebug

abstract class ApplyCertificateViewCarrier : GenerativeViewCarrier.UnitState() {

	
	/**
	 * These getters call findViewById on each access, so they are valid only once initSubject has
	 * produced the subject.
	 */
	private val backButton get() = subject.findViewById<View>(R.id.backButton)
	private val infoButton get() = subject.findViewById<View>(R.id.infoButton)
	private val spinner get() = subject.findViewById<View>(R.id.spinner)
	internal val certificateCodeEditText get() = subject.findViewById<MaskedCodeField>(R.id.certificateCodeEditText)
	private val submitButton get() = subject.findViewById<View>(R.id.submitButton)

	private var spinnerAnimationJob: Cancelable? = null

	protected abstract fun onSubmitSuccess(message: String)

	
	override fun initSubject() : View {
		return inflateView(R.layout.apply_cert)
	}

	
	override fun onOpen(subject: View) {
		backButton.setOnClickListener {
			activity.hideKeyboard()
			activity.onBackPressed()
		}
		infoButton.setOnClickListener {
			activity.hideKeyboard()
			activity.startInfoActivity(bodyHtml = infoApi.certificatesInfoHtml)
		}
		spinner.isVisible = false
		// The filter's return value replaces the typed text. In the matched branch, any text
		// before or after the match is dropped.
		certificateCodeEditText.setTextFilter { _, newValue ->
			val pattern = CertificatePattern
			val result = newValue.findOrNull(pattern)
			// Without a pattern match only Latin letters and digits are kept,
			// otherwise the matched part is kept without spaces and tabs
			if (result == null) {
				val buffer = TextBuffer()
				newValue.forEach { character ->
					try {
						// isDigit also accepts non-ASCII digits, so those pass the filter while
						// non-Latin letters do not.
						if (character in 'A'..'Z' || character in 'a'..'z' || character.isDigit()) {
							buffer.putCharacter(character)
						}
					} catch (skip: Skip) {
						// If putCharacter throws Skip, only that character is left out; the
						// exception is recorded and the loop goes on.
						Firebase.crashlytics.recordException(skip)
					}
				}
				buffer.toString()
			} else {
				val buffer = TextBuffer()
				result.subString.forEach { character ->
					if (character != '\t' && character != ' ') {
						try {
							buffer.putCharacter(character)
						} catch (skip: Skip) {
							Firebase.crashlytics.recordException(skip)
						}
					}
				}
				buffer.toString()
			}
		}
		// toCallAtOnce = true sets the submit button state for the initial value. Submit is enabled
		// only at exactly 16 characters.
		certificateCodeEditText.setOnValueChangedAction(toCallAtOnce = true) { _, newValue, _ ->
			if (newValue.length == 16) {
				submitButton.setBackgroundResource(R.drawable.round_corners_12dp_black)
				submitButton.setForegroundFromResource(R.drawable.round_corners_12dp_ripple_white)
				submitButton.isClickable = true
				submitButton.isFocusable = true
				submitButton.setOnClickListener {
					submit()
				}
			} else {
				submitButton.setBackgroundResource(R.drawable.round_corners_12dp_40000000)
				submitButton.setForegroundFromDrawable(null)
				submitButton.setOnClickListener {}
				// setOnClickListener marks a view clickable, so clickable and focusable are
				// cleared only after the empty listener is set.
				submitButton.isClickable = false
				submitButton.isFocusable = false
			}
		}
	}

	
	override fun onResume() {
		// The phase runs from 0F to 360F and is used directly as the rotation in degrees, so each
		// loop is one full turn. The animation runs while resumed even when the spinner is hidden.
		spinnerAnimationJob = globalAnimationRunner.animateLoop(
			true,
			true,
			0F,
			360F,
			1000,
			object : LoopAnimationCallback {

				override fun onFrame(phase: Float) {
					spinner.rotation = phase
				}

				override fun onBreak() {}

				override fun onCancel() {}

				override fun onStop() {}

			}
		)
		// The flag and removeCallbacks together keep the focus request from firing once onPause
		// has cancelled focusTask.
		var isCanceled = false
		val runnable = Runnable {
			if (!isCanceled) {
				certificateCodeEditText.requestFocus()
				activity.showKeyboard()
			}
		}
		globalHandler.postDelayed(runnable, 512L)
		val task = object : Task {
			override fun cancel() {
				isCanceled = true
				globalHandler.removeCallbacks(runnable)
			}
		}
		focusTask = task
	}

	private var focusTask: Task? = null

	
	private var submitJob: Cancelable? = null

	
	internal fun submit() {
		// Locking the field and clearing the listener blocks a second submit while submitJob is
		// pending; a non-null submitJob marks a request in flight.
		certificateCodeEditText.isLocked = true
		submitButton.setOnClickListener {}
		submitButton.isClickable = false
		submitButton.isFocusable = false
		spinner.isVisible = true
		// onNotAuthorized does not call onSubmitEnd, so submitJob stays set until onPause cancels
		// it. On success, onSubmitEnd runs before onSubmitSuccess, so the form is restored before
		// the screen closes.
		submitJob = certificatesApi.applyCertificate(
			certificateCode = certificateCodeEditText.value,
			onFinish = {},
			onNetworkFailure = {
				val text = getResString(R.string.connectionFailure)
				logDebug { "text: \"$text\"" }
				Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
				onSubmitEnd()
			},
			onNotAuthorized = {
				val activity = activity
				activity.finish()
				activity.startAuthActivity()
			},
			onServerError = {
				logDebug { "text: \"$it\"" }
				Toast.makeText(thisApp, it, Toast.LENGTH_LONG).show()
				onSubmitEnd()
			},
			onSuccess = {
				onSubmitEnd()
				onSubmitSuccess(message = it)
			},
		)
	}

	/**
	 * The button is restored to the same enabled look and listener that the 16-character branch in
	 * onOpen sets.
	 */
	private fun onSubmitEnd() {
		submitJob = null
		certificateCodeEditText.isLocked = false
		spinner.isVisible = false
		submitButton.setBackgroundResource(R.drawable.round_corners_12dp_black)
		submitButton.setForegroundFromResource(R.drawable.round_corners_12dp_ripple_white)
		submitButton.isClickable = true
		submitButton.isFocusable = true
		submitButton.setOnClickListener {
			submit()
		}
	}

	/**
	 * onSubmitEnd runs only when a request was still pending, so after resuming the user can
	 * submit again.
	 */
	override fun onPause() {
		spinnerAnimationJob?.cancel()
		spinnerAnimationJob = null
		focusTask?.cancel()
		focusTask = null
		if (submitJob != null) {
			submitJob?.cancel()
			submitJob = null
			onSubmitEnd()
		}
	}
	
}
