/*
 * Renders one bonus transaction item from the bonus_transaction_item layout. onUpdateState writes
 * the name, the amount in UAH and the bonus amount, and picks one of three texts and colors by the
 * bonus amount's sign.
 */
package com.lanvovel.mellevo.ui.bonushistory.transactions.details.item

import android.view.View
import android.widget.TextView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.bonuses.BonusTransaction

import ic.android.storage.res.getResString
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.util.text.number.formatNumber

import java.math.BigDecimal
import java.util.Locale

class BonusTransactionItemViewCarrier :
    GenerativeViewCarrier.UnitTransition<BonusTransaction.Details.Item>() {

    override fun initSubject() = inflateView(R.layout.bonus_transaction_item)

    /**
     * Each of these getters searches subject on every access instead of caching, so subject must
     * already be inflated.
     */
    private val itemNameTextView: TextView get() = subject.findViewById<TextView>(R.id.itemNameTextView)

    private val amountTextView: TextView get() = subject.findViewById<TextView>(R.id.amountTextView)

    private val bonusAmountTextView: TextView get() = subject.findViewById<TextView>(R.id.bonusAmountTextView)

    override fun onUpdateState(
        subject: View,
        state: BonusTransaction.Details.Item,
        transition: Unit?,
    ) {
        itemNameTextView.text = state.name

        // The pattern "#.##" keeps at most two fraction digits, and the UAH string is appended
        // after a space.
        amountTextView.text =
            state.amountUah.formatNumber("#.##", Locale.getDefault(), ' ') + " " + getResString(R.string.uah)

        // Kotlin's > and < on BigDecimal use compareTo, so a zero with any scale, such as 0.00,
        // reaches the else branch.
        when {
            state.bonusAmountUah > BigDecimal.valueOf(0) -> {
                bonusAmountTextView.text =
                    state.bonusAmountUah.formatNumber("#.##", Locale.getDefault(), ' ') + " " + getResString(R.string.uah)

                bonusAmountTextView.setTextColor(0xFF00D26A.toInt())
            }
            state.bonusAmountUah < BigDecimal.valueOf(0) -> {
                // Formats the magnitude and prefixes "- ", so -15.5 becomes "- 15.5" followed by
                // the UAH string.
                bonusAmountTextView.text =
                    "- " + state.bonusAmountUah.negate()
                        .formatNumber("#.##", Locale.getDefault(), ' ') + " " + getResString(R.string.uah)
                bonusAmountTextView.setTextColor(0xFFE0052C.toInt())
            }
            else -> {
                // A zero bonus shows the literal "0" rather than a formatted value.
                bonusAmountTextView.text = "0" + " " + getResString(R.string.uah)
                bonusAmountTextView.setTextColor(0xFF929292.toInt())
            }
        }
    }
}
