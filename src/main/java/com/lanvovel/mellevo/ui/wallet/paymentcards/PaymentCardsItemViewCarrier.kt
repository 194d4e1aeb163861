/*
 * Renders one payment card row. It inflates the item layout, shows the card name with the tail of
 * its number, colours the background and picks an icon by provider, and routes the row's click to
 * goToPaymentCard, which subclasses implement.
 */
package com.lanvovel.mellevo.ui.wallet.paymentcards

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.payment.PaymentCard
import com.lanvovel.mellevo.model.payment.PaymentCardProvider
import ic.android.ui.viewcarrier.GenerativeViewCarrier

abstract class PaymentCardsItemViewCarrier : GenerativeViewCarrier.UnitTransition<PaymentCard>() {

    /**
     * Receives the card state that the row showed at its most recent update.
     */
    protected abstract fun goToPaymentCard(paymentCard: PaymentCard)

    override fun initSubject(): View {
        return inflateView(R.layout.wallet_paymentcards_item)
    }

    /**
     * The views are looked up on every call rather than cached, so they always come from the
     * current subject.
     */
    private fun getNameTextView(): TextView = subject.findViewById<TextView>(R.id.nameTextView)
    private fun getBackgroundView(): View = subject.findViewById<View>(R.id.backgroundView)
    private fun getProviderIconView(): ImageView = subject.findViewById<ImageView>(R.id.providerIconView)
    private fun getClickableView(): View = subject.findViewById<View>(R.id.clickableView)

    override fun onUpdateState(subject: View, state: PaymentCard, transition: Unit?) {

        getNameTextView().text = buildString {
            append(state.name)
            append("-")
            append(
                if (state.cardNumber.length > 4) {
                    state.cardNumber.substring(startIndex = state.cardNumber.length - 4)
                } else {
                    state.cardNumber
                },
            )
        }

        // The colour literals are Long values above the Int range, so toInt keeps their ARGB bits,
        // and the leading FF alpha makes each background opaque.
        when (state.provider) {
            PaymentCardProvider.MasterCard -> {
                getBackgroundView().setBackgroundColor(0xFFFF8000.toInt())
                getProviderIconView().setImageResource(R.drawable.wallet_paymentcard_provider_icon_mastercard)
            }
            PaymentCardProvider.Visa -> {
                getBackgroundView().setBackgroundColor(0xFF0060C0.toInt())
                getProviderIconView().setImageResource(R.drawable.wallet_paymentcard_provider_icon_visa)
            }
        }

        // Each update replaces the previous listener, so a click always reports the state from the
        // latest update.
        getClickableView().setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    this@PaymentCardsItemViewCarrier.goToPaymentCard(
                        /* paymentCard = */ state,
                    )
                }
            }
        )

    }

}
