/*
 * Renders one bonus transaction line item into a row view. initSubject inflates the row once, and
 * onUpdateState then fills in the item name, the paid amount and the signed bonus amount, each
 * followed by the currency label from resources.
 */
package com.lanvovel.mellevo.ui.bonushistory.transaction

import android.view.View

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.BonusTransaction

import ic.android.storage.res.getResString
import ic.android.ui.view.text.TextView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.base.primitives.int32.asBigDecimal
import ic.util.text.number.formatNumber

import java.util.Locale

internal class BonusTransactionItemViewCarrier: GenerativeViewCarrier.UnitTransition<BonusTransaction.Details.Item>() {

    override fun initSubject(): View = inflateView(R.layout.bonus_transaction_item)

    override fun onUpdateState(subject: View, state: BonusTransaction.Details.Item, transition: Unit?) {

        subject.findViewById<TextView>(R.id.itemNameTextView).text = state.name

        // Formats the amount with the number pattern, the default locale and a space as the
        // grouping character, then appends the currency string.
        subject.findViewById<TextView>(R.id.amountTextView).text = "${state.amountUah.formatNumber("#.##", Locale.getDefault(), ' ')} ${R.string.uah.getResString()}"

        // BigDecimal comparison goes through compareTo, which ignores scale, so 0.00 falls to the
        // zero branch. A negative value such as -3.40 is negated to 3.40 before formatting and
        // gets a "- " prefix instead.
        if(state.bonusAmountUah > 0.asBigDecimal) {
            subject.findViewById<TextView>(R.id.bonusAmountTextView).text = "${state.bonusAmountUah.formatNumber("#.##", Locale.getDefault(), ' ')} ${R.string.uah.getResString()}"
            subject.findViewById<TextView>(R.id.bonusAmountTextView).setTextColor(0xFF00D26A.toInt())
        } else if(state.bonusAmountUah < 0.asBigDecimal) {
            subject.findViewById<TextView>(R.id.bonusAmountTextView).text = "- ${(-state.bonusAmountUah).formatNumber("#.##", Locale.getDefault(), ' ')} ${R.string.uah.getResString()}"
            subject.findViewById<TextView>(R.id.bonusAmountTextView).setTextColor(0xFFE0052C.toInt())
        } else {
            subject.findViewById<TextView>(R.id.bonusAmountTextView).text = "0 ${R.string.uah.getResString()}"
            subject.findViewById<TextView>(R.id.bonusAmountTextView).setTextColor(0xFF929292.toInt())
        }

    }

}
