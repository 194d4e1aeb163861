/*
 * Drives the PIN entry screen. onUpdateState watches the PinInputField and switches the submit
 * button between two styles: a black one that starts payment, and a greyed one that cannot be
 * clicked. onResume focuses the field and posts a delayed keyboard show, keeping a Task so that
 * onPause can cancel it and the keyboard does not open after the screen is left. Subclasses supply
 * goToPaymentProcessing, which receives the state's project, amount and method together with the
 * entered PIN.
 */
package com.lanvovel.mellevo.ui.charity.enterpin

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.CharityProject
import com.lanvovel.mellevo.model.PaymentMethod
import com.lanvovel.mellevo.ui.common.PinInputField
import ic.android.ui.activity.ext.showKeyboard
import ic.android.ui.view.setForegroundFromDrawable
import ic.android.ui.view.setForegroundFromResource
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.android.util.handler.globalHandler
import ic.design.task.Task

abstract class CharityEnterPinViewCarrier: GenerativeViewCarrier.UnitTransition<CharityEnterPinState>() {

    /**
     * Cancels the pending keyboard show; it is set in onResume, then cancelled and cleared in
     * onPause.
     */
    private var keyboardTask: Task? = null

    override fun initSubject(): View = inflateView(R.layout.charity_enter_pin).apply {
        (findViewById(R.id.backButton) as ImageView).setOnClickListener { activity.onBackPressed() }
    }

    /**
     * A PIN counts as complete only at exactly four characters. For example, "123" leaves the
     * button disabled, while "1234" enables it, and a click then passes "1234" along with the
     * state captured in this update.
     */
    override fun onUpdateState(subject: View, state: CharityEnterPinState, transition: Unit?) {
        subject.apply {

            (findViewById(R.id.pinInputField) as PinInputField).setOnValueChangedActionAndCallAtOnce { value ->
                if (value.length == 4) {
                    (findViewById(R.id.submitButton) as FrameLayout).apply {
                        setBackgroundResource(R.drawable.round_corners_12dp_black)
                        setForegroundFromResource(R.drawable.round_corners_12dp_ripple_white)
                        isClickable = true
                        isFocusable = true
                        setOnClickListener {
                            goToPaymentProcessing(
                                project = state.charityProject,
                                amountUah = state.donationAmountUah,
                                paymentMethod = state.paymentMethod,
                                pin = value
                            )
                        }
                    }
                } else {
                    (findViewById(R.id.submitButton) as FrameLayout).apply {
                        setBackgroundResource(R.drawable.round_corners_12dp_40000000)
                        setForegroundFromDrawable(null)
                        // In Android, setOnClickListener makes a view clickable, so isClickable =
                        // false has to come after it to keep the button disabled; the empty
                        // listener also replaces the one holding an earlier PIN.
                        setOnClickListener {}
                        isClickable = false
                        isFocusable = false
                    }
                }
            }

        }
    }

    override fun onResume() {

        subject.findViewById<PinInputField>(R.id.pinInputField).requestFocus()

        // Keyboard is shown with a delay, after the focus has settled
        val runnable = Runnable { activity.showKeyboard() }
        globalHandler.postDelayed(runnable, 256)

        // Removing the runnable from globalHandler is the only cancellation, so onPause stops a
        // keyboard show that is still waiting out its 256 ms.
        keyboardTask = object : Task {
            override fun cancel() {
                globalHandler.removeCallbacks(runnable)
            }
        }
    }

    override fun onPause() {
        keyboardTask?.cancel()
        keyboardTask = null
    }

    /**
     * This is called only from the enabled submit button, so pin always has exactly four
     * characters here.
     */
    protected abstract fun goToPaymentProcessing(
        project: CharityProject,
        amountUah: Int,
        paymentMethod: PaymentMethod,
        pin: String
    )

}
