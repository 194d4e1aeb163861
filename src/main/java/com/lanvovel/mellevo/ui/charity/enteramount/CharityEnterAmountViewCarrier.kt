/*
 * Runs a donation-amount screen in which the submit button becomes active only when terms are
 * accepted and the field holds a positive whole amount. Every terms toggle and accepted text edit
 * goes through updateSubmitButton, which reparses the field and then either attaches a submit
 * listener or disables the button. On submit, charityApi creates an order on a background thread.
 * The result is posted back to the UI thread, and each step checks a CloseableTaskScope so that
 * nothing touches the views after onClose has cancelled submitTask. Subclasses decide where a
 * created order goes through goToPayment.
 */
package com.lanvovel.mellevo.ui.charity.enteramount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.analytics.logCrashlyticsInternetConnectionErrorEvent
import com.lanvovel.mellevo.io.charity.charityApi
import com.lanvovel.mellevo.model.payment.PayableOrder
import com.lanvovel.mellevo.ui.charity.terms.BlagoTermsActivity
import com.lanvovel.mellevo.ui.common.nav.logoutAndGoToAuth

import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.android.ui.activity.ext.keyboard.hideKeyboard
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.view.setForegroundFromResource
import ic.android.ui.view.edittext.EditText
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.base.throwables.NotNeededException
import ic.base.throwables.UnableToParseException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.design.task.scope.TaskScope
import ic.parallel.funs.doInUiThread
import ic.util.analytics.trackEvent

import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logWarning
import ua.mellevo.common.network.error.NotAuthorizedError

abstract class CharityEnterAmountViewCarrier : GenerativeViewCarrier.UnitTransition<CharityEnterAmountState>() {

	/**
	 * These getters look the view up in subject on every access, so they work only after
	 * initSubject has inflated the layout.
	 */
	private val backButton get() = subject.findViewById<View>(R.id.backButton)
	private val blagoTextView get() = subject.findViewById<TextView>(R.id.blagoTextView)
	private val userAcceptsTermsRadioButton get() = subject.findViewById<ImageView>(R.id.userAcceptsTermsRadioButton)
	private val donationAmountUahEditText get() = subject.findViewById<EditText>(R.id.donationAmountUahEditText)
	private val submitButton get() = subject.findViewById<View>(R.id.submitButton)

	/**
	 * This flag mirrors the radio image, and only setUserAcceptsTerms changes it, which keeps the
	 * image and the button state in step.
	 */
	private var isUserAcceptsTerms: Boolean = false

	private var submitTask: Task? = null

	/**
	 * This is a one-shot flag: the next onResume clears it and skips focusing the amount field.
	 */
	private var toSuppressShowKeyboard: Boolean = false
	fun suppressShowKeyboard() {
		toSuppressShowKeyboard = true
	}

	override fun initSubject() = inflateView(R.layout.charity_enter_amount)

	override fun onOpen(subject: View) {
		backButton.setOnClickListener {
			activity.onBackPressed()
		}
		blagoTextView.text = "\"${getResString(R.string.blago)}\""
		// mode is fixed to AddToCurrentTask, so the when adds no flags, and the terms activity
		// starts in the current task with empty extras.
		blagoTextView.setOnClickListener {
			val context: Context = activity
			val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
			val extras = Bundle()
			context.logDebug("ActivityNavigation") {
				"${BlagoTermsActivity::class.java.name} mode: $mode, extras: $extras"
			}
			val intent = Intent(context, BlagoTermsActivity::class.java)
			when (mode) {
				StartActivityMode.AddToCurrentTask -> {}
				StartActivityMode.StartInNewTask -> {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
				}
			}
			intent.putExtras(extras)
			context.startActivity(intent)
		}
		userAcceptsTermsRadioButton.setOnClickListener {
			setUserAcceptsTerms(!isUserAcceptsTerms)
		}
		// Digits only, at most six of them, without a leading zero
		donationAmountUahEditText.setTextFilter { oldText, newText ->
			val v = newText.trim()
			when {
				// Clearing the field gives "0" instead of empty text, so typing "5" next gives
				// "05", which the leading-zero branch turns into "5".
				v.isEmpty() -> "0"
				// The non-digit check comes before zero stripping, so "1a" is rejected outright
				// and the old text stays.
				v.any { !it.isDigit() } -> oldText
				v.startsWith("0") && v.length > 1 -> v.substring(1)
				else -> when {
					// The length is checked after any zero stripping, so "1234567" is refused
					// while "0123456" becomes "123456".
					v.length > 6 -> oldText
					else -> v
				}
			}
		}
		donationAmountUahEditText.setOnValueChangedAction { _, _, _ ->
			updateSubmitButton()
		}
	}

	private fun setUserAcceptsTerms(value: Boolean) {
		isUserAcceptsTerms = value
		userAcceptsTermsRadioButton.setImageResource(
			when {
				value -> R.drawable.radiobutton_selected
				else -> R.drawable.radiobutton_unselected
			}
		)
		updateSubmitButton()
	}

	private fun updateSubmitButton() {
		// The click listener created below captures this value, so a click submits the amount
		// parsed when the button was last enabled. Each later edit reruns this method and
		// registers a listener with the new amount.
		var donationAmountUah = 0
		val isSubmitButtonEnabled = when {
			!isUserAcceptsTerms -> false
			else -> try {
				donationAmountUah = try {
					donationAmountUahEditText.value.toInt()
				}
				catch (e: NumberFormatException) { throw UnableToParseException }
				donationAmountUah > 0
			}
			catch (e: UnableToParseException) { false }
		}
		when {
			isSubmitButtonEnabled -> {
				submitButton.setBackgroundResource(R.drawable.round_corners_12dp_black)
				submitButton.setForegroundFromResource(R.drawable.round_corners_12dp_ripple_white)
				submitButton.isClickable = true
				submitButton.isFocusable = true
				submitButton.setOnClickListener {
					// The button stays unclickable until a result arrives. Every outcome except
					// NotAuthorizedError makes it clickable again.
					submitButton.isClickable = false
					trackEvent("blago_sum")
					activity.hideKeyboard()
					val currentActivity = activity
					// Each click gets its own scope, and the cancel handle below closes that
					// scope.
					val taskScope = CloseableTaskScope()
					val thread = object : ic.parallel.thread.Thread() {
						override fun toDoInBackground() {
							val scope: TaskScope = taskScope
							try {
								// This runs off the UI thread and reads the current state's
								// charityProject at the moment of the call.
								val order = charityApi.createOrder(this@CharityEnterAmountViewCarrier.state.charityProject, donationAmountUah)
								// isOpen is checked before posting and again inside the posted
								// block, because onClose can close the scope between the two. The
								// posted task is registered with the scope while it is pending.
								if (scope.isOpen) {
									var task: Task? = null
									task = doInUiThread {
										task?.let { scope.notifyTaskFinished(it) }
										if (scope.isOpen) {
											submitButton.isClickable = true
											goToPayment(order)
										}
									}
									task?.let { scope.notifyTaskStarted(it) }
								}
							}
							catch (e: NotAuthorizedError) {
								if (scope.isOpen) {
									var task: Task? = null
									task = doInUiThread {
										task?.let { scope.notifyTaskFinished(it) }
										if (scope.isOpen) {
											currentActivity.logoutAndGoToAuth()
										}
									}
									task?.let { scope.notifyTaskStarted(it) }
								}
							}
							catch (e: IoException) {
								// A connection-error event is recorded before the scope check, so
								// it is logged even if the screen has already closed.
								logCrashlyticsInternetConnectionErrorEvent("WebCharityApi::apply")
								if (scope.isOpen) {
									var task: Task? = null
									task = doInUiThread {
										task?.let { scope.notifyTaskFinished(it) }
										if (scope.isOpen) {
											submitButton.isClickable = true
											val text = getResString(R.string.connectionFailure)
											logDebug { "text: \"$text\"" }
											Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
										}
									}
									task?.let { scope.notifyTaskStarted(it) }
								}
							}
							catch (e: MessageException) {
								// The server-supplied message is shown as the toast text.
								if (scope.isOpen) {
									var task: Task? = null
									task = doInUiThread {
										task?.let { scope.notifyTaskFinished(it) }
										if (scope.isOpen) {
											submitButton.isClickable = true
											val text = e.message
											logDebug { "text: \"$text\"" }
											Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
										}
									}
									task?.let { scope.notifyTaskStarted(it) }
								}
							}
							catch (e: Exception) {
								// Any other failure is logged as a warning and shown as a generic
								// server error.
								scope.logWarning(e, "Uncaught")
								if (scope.isOpen) {
									var task: Task? = null
									task = doInUiThread {
										task?.let { scope.notifyTaskFinished(it) }
										if (scope.isOpen) {
											submitButton.isClickable = true
											val text = getResString(R.string.serverError)
											logDebug { "text: \"$text\"" }
											Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
										}
									}
									task?.let { scope.notifyTaskStarted(it) }
								}
							}
						}
					}
					try {
						// A NotNeededException from starting the thread is rethrown as a
						// RuntimeException from inside the click listener.
						thread.startBlockingOrThrowNotNeeded()
					}
					catch (e: NotNeededException) {
						throw RuntimeException("Service is already started")
					}
					// Cancellation handle for the background work; it is cancelled when the screen closes
					submitTask = object : Task {
						override fun cancel() {
							try {
								thread.stopNonBlockingOrThrowNotNeeded()
							}
							catch (e: NotNeededException) {
								// Already finished; nothing to stop.
							}
							// Closing the scope makes any UI block that is still pending skip its
							// work through the isOpen checks.
							taskScope.close()
						}
					}
				}
			}
			else -> {
				// The empty listener replaces the submit listener, so a stale amount cannot be
				// submitted.
				submitButton.setOnClickListener {}
				submitButton.setBackgroundResource(R.drawable.round_corners_12dp_40000000)
				submitButton.isClickable = false
				submitButton.isFocusable = false
			}
		}

	}

	override fun onUpdateState(
		subject: View,
		state: CharityEnterAmountState,
		transition: Unit?,
	) {
		// Every state update clears terms acceptance, which in turn disables submit through
		// updateSubmitButton.
		setUserAcceptsTerms(false)
	}

	/**
	 * This is called on the UI thread with the created order, after the button has been made
	 * clickable again.
	 */
	protected abstract fun goToPayment(order: PayableOrder)

	override fun onClose() {
		// Cancelling stops the thread if it is still running and closes its scope.
		submitTask?.cancel()
		submitTask = null
	}

	override fun onResume() {
		if (toSuppressShowKeyboard) {
			toSuppressShowKeyboard = false
		} else {
			donationAmountUahEditText.requestFocus()
			// This places the cursor after the current text.
			donationAmountUahEditText.setSelection(donationAmountUahEditText.value.length)
		}
	}

}
