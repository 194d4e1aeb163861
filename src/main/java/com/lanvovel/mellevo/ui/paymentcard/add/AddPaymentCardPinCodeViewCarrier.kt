/*
 * Lets the user enter a PIN for the card given by cardId and sends it with wayForPayApi.setPin.
 * Subclasses supply cardId and decide what happens on the not-authorized and success outcomes. The
 * view is inflated once, the done button is wired on each state update, and each resume focuses
 * the PIN field and opens the keyboard.
 */
package com.lanvovel.mellevo.ui.paymentcard.add

import android.view.View
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.wayforpay.wayForPayApi
import ic.android.storage.res.strings.getResString
import ic.android.ui.activity.ext.hideKeyboard
import ic.android.ui.activity.ext.showKeyboard
import ic.android.ui.toast.showToast
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import kotlinx.android.synthetic.main.fragment_add_new_card.view.*

abstract class AddPaymentCardPinCodeViewCarrier : GenerativeViewCarrier.UnitState() {

    protected abstract fun onNotAuthorized()
    protected abstract fun onSuccess()
    protected abstract val cardId: Int

    override fun initSubject(): View {
        return inflateView(R.layout.fragment_add_new_card).apply {
            // The keyboard hides once the value reaches 4 characters. This does not limit further
            // input or submit the form.
            pinCodeField.setOnValueChangedAction { _, value ->
                if (value.length >= 4) {
                    activity.hideKeyboard()
                }
            }
        }
    }

    override fun onUpdateState(
        subject: View,
        state: Unit,
        transition: Unit?
    ) {
        // setOnClickListener replaces any earlier listener, so repeated state updates do not stack
        // handlers.
        subject.btn_done_add_new_card.setOnClickListener {
            // Only an empty value is blocked. A PIN shorter than 4 characters is still sent.
            if (subject.pinCodeField.value != "") {
                // The callbacks are passed by position. The first one is a no-op, then come
                // not-authorized, a connection-failure toast, a toast of the received string, and
                // success.
                wayForPayApi.setPin(
                    cardId,
                    subject.pinCodeField.value,
                    {},
                    ::onNotAuthorized,
                    { showToast(getResString(R.string.connectionFailure)) },
                    { showToast(it) },
                    ::onSuccess
                )
            } else {
                showToast(getResString(R.string.enter_pin_code))
            }
        }
    }

    override fun onResume() {
        subject.pinCodeField.requestFocus()
        activity.showKeyboard()
    }
}
