/*
 * Runs a three-step flow for adding a card, all inside the addPaymentCardLayoutContainer view.
 * First it shows a waiting screen while addCard is called on wayForPayApi. Next it shows a web
 * view for the card that call returns. Last it shows a pin code screen for that card's id. Each
 * step replaces the carrier in the same container. Not-authorized and failure results from any
 * step go to the same abstract handlers that subclasses supply, while onSuccess is reached only
 * from the pin code step.
 */
package com.lanvovel.mellevo.ui.paymentcard.add

import android.view.View
import android.widget.ImageView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.wayforpay.AddWayForPayCardWebViewCarrier
import com.lanvovel.mellevo.io.wayforpay.wayForPayApi
import com.lanvovel.mellevo.ui.common.waiting.WaitingViewCarrier
import ic.android.storage.res.strings.getResString
import ic.android.ui.viewcarrier.CarrierView
import ic.android.ui.viewcarrier.GenerativeViewCarrier

abstract class AddPaymentCardViewCarrier : GenerativeViewCarrier.UnitState() {

    abstract protected fun onNotAuthorized()
    abstract protected fun onFailure(message: String)
    abstract protected fun onSuccess()

    /**
     * The activity is read once, before the listener is set, so the back button calls
     * onBackPressed on that activity.
     */
    override fun initSubject() = inflateView(R.layout.add_payment_card).also { view ->
        val activity = this.activity
        view.findViewById<ImageView>(R.id.backButton).apply {
            setOnClickListener { activity.onBackPressed() }
        }
    }

    /**
     * Each state update starts the flow again: it puts the waiting carrier back and sends a new
     * addCard request.
     */
    override fun onUpdateState(subject: View, state: Unit, transition: Unit?) {

        subject.findViewById<CarrierView>(R.id.addPaymentCardLayoutContainer).apply {

            setViewCarrier(WaitingViewCarrier())

            wayForPayApi.addCard(
                onLoading = {},
                onNotAuthorized = this@AddPaymentCardViewCarrier::onNotAuthorized,
                onFailure = { onFailure(getResString(R.string.connectionFailure)) },
                onFailureResponse = this@AddPaymentCardViewCarrier::onFailure,
                onSuccess = { wayForPayCard ->
                    subject.findViewById<CarrierView>(R.id.addPaymentCardLayoutContainer).apply {

                        setViewCarrier(object : AddWayForPayCardWebViewCarrier() {

                            // Returns the card captured from this addCard success, so the web view
                            // works on the card just created.
                            override val wayForPayCard get() = wayForPayCard

                            override fun onNotAuthorized() {
                                this@AddPaymentCardViewCarrier.onNotAuthorized()
                            }

                            override fun onFailure(message: String) {
                                this@AddPaymentCardViewCarrier.onFailure(message)
                            }

                            // A successful web view step does not end the flow; it swaps in the
                            // pin code step.
                            override fun onSuccess() {
                                subject.findViewById<CarrierView>(R.id.addPaymentCardLayoutContainer).apply {

                                    setViewCarrier(object : AddPaymentCardPinCodeViewCarrier() {

                                        // The pin code step gets only the id of the card returned
                                        // by addCard.
                                        override val cardId: Int get() = wayForPayCard.id

                                        override fun onNotAuthorized() {
                                            this@AddPaymentCardViewCarrier.onNotAuthorized()
                                        }

                                        // This is the only path that reaches the outer onSuccess.
                                        override fun onSuccess() {
                                            this@AddPaymentCardViewCarrier.onSuccess()
                                        }

                                    })

                                }
                            }

                        })

                    }
                }
            )

        }

    }
}
