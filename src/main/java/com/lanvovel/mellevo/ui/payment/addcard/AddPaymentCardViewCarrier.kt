/*
 * Runs the add-card flow in one container, in three steps: a waiting view while the addCard
 * request runs, then a web view controller built from the returned card, then a name-change
 * controller for that card. Each outcome goes to one of the three abstract callbacks a subclass
 * supplies: a failure message, success, or logout. The flow starts in onUpdateState. The views are
 * looked up from subject on each access, so they need the inflated layout.
 */
package com.lanvovel.mellevo.ui.payment.addcard

import android.view.View
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.paymentcards2.AddWayForPayCardWebViewController
import com.lanvovel.mellevo.io.paymentcards2.CardToAdd
import com.lanvovel.mellevo.io.paymentcards2.paymentCardsApi
import com.lanvovel.mellevo.ui.common.waiting.WaitingViewController
import com.lanvovel.mellevo.ui.payment.card.changename.ChangeCardNameViewController
import ic.android.storage.res.getResString
import ic.android.ui.view.container.ContainerView
import ic.android.ui.view.container.ext.setContentView
import ic.android.ui.viewcarrier.GenerativeViewCarrier

abstract class AddPaymentCardViewCarrier : GenerativeViewCarrier.UnitState() {

    override fun initSubject(): View = inflateView(R.layout.add_payment_card)

    /**
     * Captures the activity once, so the click handler calls back on that same instance.
     */
    override fun onOpen(subject: View) {
        val activity = this.activity
        backButton.setOnClickListener {
            activity.onBackPressed()
        }
    }

    /**
     * Each update shows a fresh waiting view and sends a new addCard request. onFinish does
     * nothing, so the waiting view stays until onSuccess replaces it or the subclass reacts to a
     * failure or logout.
     */
    override fun onUpdateState(subject: View, state: Unit, transition: Unit?) {
        addPaymentCardLayoutContainer.setContentView(
            WaitingViewController()
        )
        paymentCardsApi.addCard(
            onFinish = {},
            onNotAuthorized = ::logoutAndGoToAuthorization,
            onNetworkFailure = {
                onFailure(getResString(R.string.connectionFailure))
            },
            onServerError = ::onFailure,
            onSuccess = { cardToAdd ->
                addPaymentCardLayoutContainer.setContentView(
                    object : AddWayForPayCardWebViewController() {

                        // The right-hand side is the onSuccess lambda parameter, so the web
                        // controller works on the card the API just returned.
                        override val cardToAdd = cardToAdd

                        override fun onNotAuthorized() {
                            this@AddPaymentCardViewCarrier.logoutAndGoToAuthorization()
                        }

                        // The web controller's failure carries no message, so the generic server
                        // error string is passed on.
                        override fun onFailure() {
                            this@AddPaymentCardViewCarrier.onFailure(getResString(R.string.serverError))
                        }

                        // Finishing the web step does not report success yet; that waits until the
                        // name-change step succeeds.
                        override fun onSuccess() {
                            goToChangeName(cardToAdd = cardToAdd)
                        }
                    }
                )
            }
        )
    }

    protected abstract fun onFailure(message: String)
    protected abstract fun onSuccess()
    protected abstract fun logoutAndGoToAuthorization()

    /**
     * Both views are found again on every access rather than cached.
     */
    private val backButton: View get() = subject.findViewById(R.id.backButton)
    private val addPaymentCardLayoutContainer: ContainerView get() = subject.findViewById(R.id.addPaymentCardLayoutContainer)

    private fun goToChangeName(cardToAdd: CardToAdd) {
        addPaymentCardLayoutContainer.setContentView(
            object : ChangeCardNameViewController(
                toShowTitleBar = false
            ) {

                override val cardId = cardToAdd.id

                // Empty, so a back action inside the name controller does nothing here; leaving
                // goes through backButton set in onOpen.
                override fun goBack() {

                }

                // The entered name is dropped; only success is reported to the subclass.
                override fun goBackWithSuccess(cardName: String) {
                    this@AddPaymentCardViewCarrier.onSuccess()
                }

                override fun logoutAndGoToAuthorization() {
                    this@AddPaymentCardViewCarrier.logoutAndGoToAuthorization()
                }
            }
        )
    }
}
