/*
 * Shows one payment card screen and its transaction history. initSubject builds the view once,
 * wiring the back button and scroll-driven bar elevations. Each onUpdateState then fills in the
 * card's name and color and starts a history request. The request's callbacks switch between the
 * waiting, error and success layouts, and the success layout is further split into empty and
 * non-empty views. Only one request is tracked in getHistoryJob, and both a new update and onClose
 * cancel it. Subclasses supply the bottom bar elevation and the callbacks for "not authorized" and
 * "card deleted".
 */
package com.lanvovel.mellevo.ui.paymentcard

import ic.base.kcollections.ext.copy.copyToList
import ic.gui.dim.dp.screenDensityFactor
import ic.gui.scroll.decorelevation.DecorElevationHandler
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.LOLLIPOP
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ScrollView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.paymentcards.paymentCardsApi
import com.lanvovel.mellevo.model.PaymentCard
import com.lanvovel.mellevo.model.PaymentCardProvider.MasterCard
import com.lanvovel.mellevo.model.PaymentCardProvider.Visa
import com.lanvovel.mellevo.ui.paymentcard.delete.showDeletePaymentCardPopup
import ic.android.storage.res.strings.getResString
import ic.android.ui.view.scroll.ext.setDecorElevationHandler
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.ifaces.cancelable.Cancelable
import kotlinx.android.synthetic.main.payment_card.view.*

abstract class PaymentCardViewCarrier : GenerativeViewCarrier.UnitTransition<PaymentCard>() {

    // Holds the running history request. It is null when no request is running or after onFinish
    // has run.
    private var getHistoryJob: Cancelable? = null

    // After set history items, isHistoryLoaded changes to true
    // and the handleSuccess method can be run
    private var isHistoryLoaded = false

    // Runs once to build the view. Everything that depends on the card is set later, in
    // onUpdateState.
    override fun initSubject() = inflateView(R.layout.payment_card).also { subject ->

        // Back button
        val activity = activity
        subject.backButton.setOnClickListener { activity.onBackPressed() }

        // Updating the elevations of bottomBar and titleBar
        subject.findViewById<ScrollView>(R.id.scrollView).setDecorElevationHandler(object : DecorElevationHandler(8f, 16f) {
            // Converts the elevation from dp to whole pixels by multiplying by density and
            // truncating; for example, 8 dp at density 2.75 gives 22 px. View elevation exists
            // only from Lollipop on, so older devices skip this.
            override fun setTopBarElevation(elevation: Float) { if (SDK_INT >= LOLLIPOP) subject.titleBar.elevation = (elevation * screenDensityFactor).toInt().toFloat() }
            // The bottom bar is not handled here, so the pixel value is passed to the subclass.
            override fun setBottomBarElevation(elevation: Float) = setBottomBarElevationPx((elevation * screenDensityFactor).toInt())
        })

    }

    // Receives the elevation already converted to whole pixels.
    protected abstract fun setBottomBarElevationPx(elevationPx: Int)

    override fun onUpdateState(
        subject: View,
        state: PaymentCard,
        transition: Unit?,
    ) {

        // Loading
        isHistoryLoaded = false
        // Stops the previous card's request before a new one starts, so only one request is
        // tracked at a time.
        getHistoryJob?.cancel()
        getHistoryJob = null

        subject.paymentCardNameTextView.text = state.name
        // For any other provider the background is left untouched and keeps the color set by an
        // earlier state.
        when (state.provider) {
            MasterCard -> subject.paymentCardBackgroundView.setBackgroundColor(0xFFFF8000.toInt())
            Visa -> subject.paymentCardBackgroundView.setBackgroundColor(0xFF0060C0.toInt())
            else -> Unit
        }

        // The waiting layout stays visible until one of the request callbacks switches layouts.
        subject.waitingLayout.visibility = VISIBLE
        subject.errorLayout.visibility = GONE
        subject.successLayout.visibility = GONE

        // Once onFinish fires the handle is cleared, so a later update or onClose no longer
        // cancels this request.
        getHistoryJob = paymentCardsApi.getPaymentCardHistory(
            paymentCardId = state.id,
            onFinish = { getHistoryJob = null },
            onNotAuthorized = ::onNotAuthorized,
            onNetworkFailure = { handleFailure(getResString(R.string.connectionFailure)) },
            onServerError = { message -> handleFailure(message) },
            onSuccess = { history ->
                isHistoryLoaded = true
                
                if (history.isEmpty()) {
                    subject.emptyLayout.visibility = VISIBLE
                    subject.notEmptyLayout.visibility = GONE
                } else {
                    subject.emptyLayout.visibility = GONE
                    subject.notEmptyLayout.visibility = VISIBLE
                    subject.itemsContainer.postSetItems(history.copyToList())
                }

                handleSuccess()
            },
        )

        // Delete button
        (subject.deleteCardButton as View).setOnClickListener {
            // The popup receives the state captured by this update. Each update replaces the
            // listener, so it always refers to the current card.
            activity.showDeletePaymentCardPopup(
                paymentCard = state,
                onNotAuthorized = ::onNotAuthorized,
                onPaymentCardDeleted = ::onPaymentCardDeleted,
            )
        }

    }

    /**
     * Callback executed when user is not authorized.
     */
    protected abstract fun onNotAuthorized()

    /**
     * Callback executed when current payment card has been deleted.
     */
    protected abstract fun onPaymentCardDeleted()

    // Network failures pass a localized string, while server errors pass the server's own message.
    private fun handleFailure(message: String) {
        subject.waitingLayout.visibility = GONE
        subject.errorLayout.visibility = VISIBLE
        subject.successLayout.visibility = GONE
        subject.errorTextView.text = message
    }

    private fun handleSuccess() {
        // onUpdateState resets the flag and only onSuccess sets it. The success layout is
        // therefore shown only after history has arrived for the current card.
        if (!isHistoryLoaded) return

        subject.waitingLayout.visibility = GONE
        subject.errorLayout.visibility = GONE
        subject.successLayout.visibility = VISIBLE
    }

    // Cancels any request still pending when the carrier closes, so its callbacks do not touch a
    // closed view.
    override fun onClose() {
        getHistoryJob?.cancel()
        getHistoryJob = null
    }

}
