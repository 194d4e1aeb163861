/*
 * Binds one payment method to a row view inflated from a layout: it picks between the purse icon
 * and the regular icon, fills the name and note, sets a background by method kind and installs a
 * click listener. Selection state is not stored here; the carrier asks isSelected and reports
 * through notifySelected, both supplied by the list.
 */
package com.lanvovel.mellevo.ui.payment.selectpaymentmethod

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.bean.PicassoSsl
import com.lanvovel.mellevo.io.analytics.logAnalyticsMarketPaymentOptionsPaymentNameEvent
import com.lanvovel.mellevo.model.payment.PaymentCard
import com.lanvovel.mellevo.model.payment.PaymentCardProvider
import com.lanvovel.mellevo.model.payment.PaymentMethod

import ic.android.ui.view.image.ext.clearImage
import ic.android.ui.viewcarrier.GenerativeViewCarrier

import ua.mellevo.common.log.logDebug

class PaymentMethodsItemViewCarrier(
    private val isSelected: (paymentMethod: PaymentMethod) -> Boolean,
    private val notifySelected: (paymentMethod: PaymentMethod) -> Unit
) : GenerativeViewCarrier.UnitTransition<PaymentMethod>() {

    override fun initSubject(): View =
        inflateView(R.layout.select_payment_method_item)

    /**
     * Each of these getters calls findViewById on every access, so they work only once the subject
     * has been inflated.
     */
    private val iconView: ImageView
        get() = subject.findViewById(R.id.iconView)

    private val purseIconView: ImageView
        get() = subject.findViewById(R.id.purse_iconView)

    private val nameTextView: TextView
        get() = subject.findViewById(R.id.nameTextView)

    private val noteTextView: TextView
        get() = subject.findViewById(R.id.noteTextView)

    private val backPaymentCard: View
        get() = subject.findViewById(R.id.back_payment_card)

    private val card: View
        get() = subject.findViewById(R.id.card)

    private val gp: View
        get() = subject.findViewById(R.id.gp)

    override fun onUpdateState(subject: View, state: PaymentMethod, transition: Unit?) {
        logDebug { "state: $state" }

        // Purse rows show a remote logo in a separate image view; every other kind shows the
        // method's own bitmap.
        if (state is PaymentMethod.Purse) {
            purseIconView.visibility = View.VISIBLE
            iconView.visibility = View.GONE

            val fuelLogoUrl: String? = state.fuelLogoUrl
            // With no logo URL nothing is loaded, so the purse view keeps whatever image it
            // currently holds.
            if (fuelLogoUrl != null) {
                PicassoSsl.getInstance(purseIconView.context)
                    .load(fuelLogoUrl)
                    .into(purseIconView)
            }
        } else {
            iconView.visibility = View.VISIBLE
            purseIconView.visibility = View.GONE

            iconView.setImageBitmap(state.icon)
        }
        nameTextView.text = state.name
        val note: String? = state.note
        if (note == null) {
            noteTextView.visibility = View.GONE
        } else {
            noteTextView.visibility = View.VISIBLE
            noteTextView.text = note
        }
        // For cards the bitmap set above is replaced by the provider icon, so a Visa card ends
        // with the Visa icon and Visa background.
        if (state is PaymentCard) {
            val provider = state.provider
            when (provider) {
                PaymentCardProvider.Visa -> {
                    backPaymentCard.setBackgroundResource(R.mipmap.visa_bg)
                    iconView.setImageResource(R.drawable.wallet_paymentcard_provider_icon_visa)
                }
                PaymentCardProvider.MasterCard -> {
                    backPaymentCard.setBackgroundResource(R.mipmap.masterc_bg)
                    iconView.setImageResource(R.drawable.wallet_paymentcard_provider_icon_mastercard)
                }
            }
        } else if (state is PaymentMethod.GooglePay) {
            backPaymentCard.setBackgroundResource(R.drawable.black_rect_btn)
            card.visibility = View.GONE
            gp.visibility = View.VISIBLE
            gp.setBackgroundResource(R.drawable.ic_google_pay)
            // Google Pay shows its mark in gp instead, so the regular icon is cleared.
            iconView.clearImage()
        } else if (state is PaymentMethod.Bonus) {
            backPaymentCard.setBackgroundResource(R.drawable.black_rect_btn)
        } else if (state is PaymentMethod.Purse) {
            backPaymentCard.setBackgroundResource(R.drawable.black_rect_btn)
        }
        // The listener is replaced on each update so it captures the current state; tapping the
        // row that is already selected does nothing, otherwise the name is logged to analytics
        // before the list is notified.
        subject.setOnClickListener {
            if (!isSelected(state)) {
                logAnalyticsMarketPaymentOptionsPaymentNameEvent(state.name)
                notifySelected(state)
            }
        }
    }

}
