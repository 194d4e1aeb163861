/*
 * Renders one purchased item of a card transaction as a row. It inflates the item layout once,
 * then on each state update writes the item name, its amount and its bonus amount, each followed
 * by the currency string. The bonus text and its color depend on the sign of bonusAmountUahc.
 */
package com.lanvovel.mellevo.ui.paymentcard.transaction

import android.view.View
import android.widget.TextView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.payment.PaymentCardTransaction
import ic.android.storage.res.strings.getResString
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.util.text.number.formatNumber
import java.util.Locale

internal class PaymentCardTransactionItemViewCarrier :
    GenerativeViewCarrier.UnitTransition<PaymentCardTransaction.Item>() {

    override fun initSubject() =
        inflateView(R.layout.payment_card_transaction_item)

    override fun onUpdateState(
        subject: View,
        state: PaymentCardTransaction.Item,
        transition: Unit?,
    ) {
        subject.findViewById<TextView>(R.id.itemNameTextView).text =
            state.name

        subject.findViewById<TextView>(R.id.amountTextView).text =
            state.amountUah.formatNumber("#.##", Locale.getDefault(), ' ') + " " + getResString(R.string.uah)

        // Exactly one branch runs, since the three tests cover every Int value. The sign is read
        // from bonusAmountUahc, while the figure shown comes from bonusAmountUah; the zero case
        // writes a literal "0" without going through the formatter.
        if (state.bonusAmountUahc == 0) {
            subject.findViewById<TextView>(R.id.bonusAmountTextView).run {
                text = "0 " + getResString(R.string.uah)
                setTextColor(0xFF929292.toInt())
            }

        } else if (state.bonusAmountUahc > 0) {
            subject.findViewById<TextView>(R.id.bonusAmountTextView).run {
                text = state.bonusAmountUah.formatNumber("#.##", Locale.getDefault(), ' ') + " " + getResString(R.string.uah)
                setTextColor(0xFF00D26A.toInt())
            }

        } else if (state.bonusAmountUahc < 0) {
            subject.findViewById<TextView>(R.id.bonusAmountTextView).run {
                // The minus is written as a separate "- " prefix before the negated value, so the
                // formatter only ever receives a non-negative amount.
                text = "- " + state.bonusAmountUah.negate().formatNumber("#.##", Locale.getDefault(), ' ') +
                        " " + getResString(R.string.uah)
                setTextColor(0xFFE0052C.toInt())
            }
        }
    }
}
