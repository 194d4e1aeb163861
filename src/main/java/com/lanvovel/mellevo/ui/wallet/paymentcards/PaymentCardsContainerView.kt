/*
 * Shows payment cards as a vertical recycling list. Each row is drawn by a
 * PaymentCardsItemViewCarrier, and a tap on a row is handed to the goToPaymentCard callback that
 * the owner assigns.
 */
package com.lanvovel.mellevo.ui.wallet.paymentcards

import android.content.Context
import android.util.AttributeSet
import com.lanvovel.mellevo.model.payment.PaymentCard
import ic.android.ui.view.rll.RecyclerLinearLayout

class PaymentCardsContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerLinearLayout<PaymentCard>(
    context = context,
    attrs = attrs,
    defStyleAttr = defStyleAttr,
) {

    /**
     * Must be assigned before any row is tapped, because the carrier reads it only at click time
     * and an unset lateinit throws.
     */
    lateinit var goToPaymentCard: (PaymentCard) -> Unit

    init {

        setOrientation(VERTICAL)

        // Each run of this block creates a fresh carrier and controller pair, and the carrier
        // forwards its taps back to this view's callback.
        open {

            val viewCarrier: PaymentCardsItemViewCarrier = object : PaymentCardsItemViewCarrier() {

                override fun goToPaymentCard(paymentCard: PaymentCard) {
                    this@PaymentCardsContainerView.goToPaymentCard.invoke(
                        /* paymentCard = */ paymentCard,
                    )
                }

            }

            object : ItemController<PaymentCardsItemViewCarrier>() {

                override fun initItemViewCarrier() = viewCarrier

                /**
                 * Left empty because the carrier takes everything it shows from the item state and
                 * nothing from the index.
                 */
                override fun onIndexChanged(index: Int) {

                }

            }
        }

    }

}
