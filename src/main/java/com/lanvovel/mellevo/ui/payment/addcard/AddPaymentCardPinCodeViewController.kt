/*
 * Inflates a PIN entry screen for the card given by the subclass's cardId and sends the entered
 * PIN to the payment cards API. Both views are looked up in the inflated subject on every access,
 * so they are usable only after initSubject has run. Subclasses supply onNotAuthorized and
 * onSuccess, which are handed to the API directly as callbacks. Resuming focuses the PIN field and
 * shows the keyboard, and typing four characters hides it again.
 */
package com.lanvovel.mellevo.ui.payment.addcard

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.paymentcards2.paymentCardsApi
import ic.android.storage.res.getResString
import ic.android.ui.activity.ext.keyboard.hideKeyboard
import ic.android.ui.activity.ext.keyboard.showKeyboard
import ic.android.ui.toast.showToast
import ic.android.ui.view.control.gen.BaseGenerativeViewController
import ic.android.ui.view.secretcodefield.SecretCodeField
import ic.ifaces.pausable.Pausable

abstract class AddPaymentCardPinCodeViewController : BaseGenerativeViewController(), Pausable {

    override fun initSubject(): View {
        val scope = environment
        return LayoutInflater.from(scope.context).inflate(R.layout.fragment_add_new_card, scope.parentView, false)
    }

    private val pinCodeField: SecretCodeField
        get() = subject.findViewById(R.id.pinCodeField)

    private val btnDoneAddNewCard: View
        get() = subject.findViewById(R.id.btn_done_add_new_card)

    protected abstract val cardId: Long

    protected abstract fun onNotAuthorized()
    protected abstract fun onSuccess()

    override fun onOpen() {
        // Every change at length 4 or more calls hideKeyboard again, and longer input is not cut
        // off here.
        pinCodeField.setOnValueChangedAction { _, newValue ->
            if (newValue.length >= 4) {
                (environment.context as Activity).hideKeyboard()
            }

        }
        btnDoneAddNewCard.setOnClickListener {
            // Only an empty value is rejected, so a PIN of one to three characters is still sent.
            if (pinCodeField.value != "") {
                // The callbacks are positional: an empty one, not-authorized, a connection-failure
                // toast, a toast of the given message, and success.
                paymentCardsApi.setPin(
                    cardId,
                    pinCodeField.value,
                    {},
                    ::onNotAuthorized,
                    {
                        showToast(getResString(R.string.connectionFailure))
                    },
                    ::showToast,
                    ::onSuccess,
                )
            } else {
                showToast(getResString(R.string.enter_pin_code))
            }
        }
    }

    override fun pause() {

    }

    override fun resume() {
        pinCodeField.requestFocus()
        (environment.context as Activity).showKeyboard()
    }


}
