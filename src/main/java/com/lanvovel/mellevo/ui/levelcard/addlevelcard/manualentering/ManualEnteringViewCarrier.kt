/*
 * Shows the manual card-number form, submits a number of full length and switches to a waiting
 * layout while the request runs. The pending request is held in submitJob. Both onUpdateState and
 * onClose cancel it, and onUpdateState is reached again through updateState after a failure, so at
 * most one request is tracked and none is kept after the screen closes.
 */
package com.lanvovel.mellevo.ui.levelcard.addlevelcard.manualentering

import android.view.View
import android.widget.Toast
import com.lanvovel.mellevo.R
import ic.android.app.getThisApp
import ic.android.ui.view.maskedcodefield.MaskedCodeField
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.ifaces.cancelable.Cancelable
import ua.mellevo.common.log.logDebug

abstract class ManualEnteringViewCarrier : GenerativeViewCarrier.UnitState() {

    protected abstract fun onCancel()

    protected abstract fun handleCardNumber(
        cardNumber: String,
        onFinish: () -> Unit,
        onFailure: (message: String) -> Unit,
    ): Cancelable

    override fun initSubject() = inflateView(R.layout.add_level_card_manualentering)

    private val backButton get() = subject.findViewById<View>(R.id.backButton)
    private val cancelButton get() = subject.findViewById<View>(R.id.cancelButton)
    private val inputLayout get() = subject.findViewById<View>(R.id.inputLayout)
    private val waitingLayout get() = subject.findViewById<View>(R.id.waitingLayout)
    private val submitButton get() = subject.findViewById<View>(R.id.submitButton)
    private val levelCardNumberEditableTextView get() = subject.findViewById<MaskedCodeField>(R.id.levelCardNumberEditableTextView)

    override fun onOpen(subject: View) {
        // Captured once when the screen opens, so the back listener uses that activity.
        val activity = activity
        backButton.setOnClickListener { activity.onBackPressed() }
        cancelButton.setOnClickListener { onCancel() }
        // The submit check below compares against this limit, so only a 16-character value is ever
        // sent.
        levelCardNumberEditableTextView.maxLength = 16
    }

    override fun onUpdateState(subject: View, state: Unit, transition: Unit?) {

        // Resets to the input form and cancels any request still tracked. After a failure,
        // updateState(Unit) comes back here to restore the form.
        submitJob?.cancel()
        submitJob = null

        inputLayout.visibility = View.VISIBLE
        waitingLayout.visibility = View.GONE

        submitButton.setOnClickListener {
            levelCardNumberEditableTextView.value.let { value ->
                if (value.length == levelCardNumberEditableTextView.maxLength) {
                    inputLayout.visibility = View.GONE
                    waitingLayout.visibility = View.VISIBLE
                    // onFinish only clears submitJob and does not restore the input form. Only the
                    // failure path calls updateState.
                    submitJob = handleCardNumber(
                        cardNumber = value,
                        onFinish = { submitJob = null },
                        onFailure = { message ->
                            logDebug { """text: "$message"""" }
                            Toast.makeText(
                                getThisApp(),
                                message,
                                Toast.LENGTH_LONG
                            ).show()
                            updateState(Unit)
                        },
                    )
                }
            }
        }

    }

    private var submitJob: Cancelable? = null

    /**
     * Cancels any request still tracked when the screen closes.
     */
    override fun onClose() {
        submitJob?.cancel()
        submitJob = null
    }

}
