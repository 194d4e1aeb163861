/*
 * Drives the PIN entry bottom sheet: it inflates the layout, wires the back arrow to the
 * activity's back handling, and keeps the submit button's look and clickability in step with the
 * PIN field's value. On resume it focuses the PIN field and then opens the keyboard after a short
 * delay on the global handler. Subclasses supply onSubmit, which receives the PIN only while the
 * button is enabled.
 */
package com.lanvovel.mellevo.ui.payment.enterpin

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.ui.common.PinInputField
import ic.android.ui.activity.ext.showKeyboard
import ic.android.ui.view.setForegroundFromDrawable
import ic.android.ui.view.setForegroundFromResource
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.android.util.handler.globalHandler

abstract class EnterPinBottomSheetPopupViewCarrier : GenerativeViewCarrier.UnitState() {

    override fun initSubject() = inflateView(R.layout.payment_enter_pin).apply {

        // The back arrow goes through the activity's back handling rather than closing the sheet
        // directly.
        findViewById<ImageView>(R.id.backButton).setOnClickListener {
            activity.onBackPressed()
        }

    }

    override fun onUpdateState(
        subject: View,
        state: Unit,
        transition: Unit?,
    ) = subject.run {

        // Each value change restyles the submit button, so its state always matches the latest
        // value.
        findViewById<PinInputField>(R.id.pinInputField)
            .setOnValueChangedActionAndCallAtOnce { value ->
                // Submit is enabled only once a full 4-digit PIN is entered
                if (value.length == 4) {
                    findViewById<FrameLayout>(R.id.submitButton)
                        .setBackgroundResource(R.drawable.round_corners_12dp_black)
                    findViewById<FrameLayout>(R.id.submitButton)
                        .setForegroundFromResource(R.drawable.round_corners_12dp_ripple_white)
                    findViewById<FrameLayout>(R.id.submitButton)
                        .isClickable = true
                    findViewById<FrameLayout>(R.id.submitButton)
                        .isFocusable = true
                    // The listener captures the value of this change, so a later edit rebinds it
                    // with the new PIN.
                    findViewById<FrameLayout>(R.id.submitButton)
                        .setOnClickListener {
                            onSubmit(value)
                        }
                } else {
                    findViewById<FrameLayout>(R.id.submitButton)
                        .setBackgroundResource(R.drawable.round_corners_12dp_40000000)
                    findViewById<FrameLayout>(R.id.submitButton)
                        .setForegroundFromDrawable(null)
                    // Android's setOnClickListener marks a view clickable, so the empty listener
                    // is set before clickable and focusable are cleared.
                    findViewById<FrameLayout>(R.id.submitButton)
                        .setOnClickListener {}
                    findViewById<FrameLayout>(R.id.submitButton)
                        .isClickable = false
                    findViewById<FrameLayout>(R.id.submitButton)
                        .isFocusable = false
                }
            }

    }

    override fun onResume() {

        // Focus is requested first so that the delayed keyboard targets the PIN field.
        subject.findViewById<PinInputField>(R.id.pinInputField)
            .requestFocus()

        val runnable = Runnable { activity.showKeyboard() }

        // The keyboard opens 256 ms later from the shared global handler, not in the same call.
        globalHandler.postDelayed(runnable, 256)

        RemoveCallbacksTask(runnable)
    }

    protected abstract fun onSubmit(pin: String)

}
