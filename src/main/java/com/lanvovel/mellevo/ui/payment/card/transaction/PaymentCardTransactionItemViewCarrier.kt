/*
 * Renders one row of a payment card transaction. initSubject inflates the row layout once, and
 * each onUpdateState call fills in the item name, the amount in hryvnia, and a bonus amount. The
 * bonus amount's text and color depend on its sign.
 */
package com.lanvovel.mellevo.ui.payment.card.transaction

import android.view.View
import android.widget.TextView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.payment.PaymentCardTransaction
import ic.android.storage.res.getResString
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.util.text.number.formatNumber
import java.util.Locale

class PaymentCardTransactionItemViewCarrier : GenerativeViewCarrier.UnitTransition<PaymentCardTransaction.Item>() {

    override fun initSubject(): View =
        inflateView(R.layout.payment_card_transaction_item)

    /**
     * Each getter calls findViewById on every access rather than caching, so it works only after
     * subject has been inflated.
     */
    private val itemNameTextView get() = subject.findViewById<TextView>(R.id.itemNameTextView)
    private val amountTextView get() = subject.findViewById<TextView>(R.id.amountTextView)
    private val bonusAmountTextView get() = subject.findViewById<TextView>(R.id.bonusAmountTextView)

    override fun onUpdateState(subject: View, state: PaymentCardTransaction.Item, transition: Unit?) {
        itemNameTextView.text = state.name
        amountTextView.text = state.amountUah.formatNumber("#.##", Locale.getDefault(), ' ') + " " + getResString(R.string.uah)
        // The branches test the integer bonusAmountUahc but print the decimal bonusAmountUah. The
        // three comparisons with zero cover every Int, so exactly one branch runs.
        when {
            state.bonusAmountUahc == 0 -> {
                bonusAmountTextView.text = "0 " + getResString(R.string.uah)
                bonusAmountTextView.setTextColor(0xFF929292.toInt())
            }
            state.bonusAmountUahc > 0 -> {
                bonusAmountTextView.text = state.bonusAmountUah.formatNumber("#.##", Locale.getDefault(), ' ') + " " + getResString(R.string.uah)
                bonusAmountTextView.setTextColor(0xFF00D26A.toInt())
            }
            state.bonusAmountUahc < 0 -> {
                // The sign is written separately and the value is negated before formatting, so
                // the text shows "- ", then the magnitude, then the currency string.
                bonusAmountTextView.text = "- " + state.bonusAmountUah.negate().formatNumber("#.##", Locale.getDefault(), ' ') + " " + getResString(R.string.uah)
                bonusAmountTextView.setTextColor(0xFFE0052C.toInt())
            }
        }
    }

}
