/*
 * Renders one bonus transaction as a list row: name, the station address or an empty string, a
 * signed amount in a colour chosen by its sign, and a formatted date. The row opens a transaction
 * popup when tapped. Each state update rewrites every field, so a recycled row keeps nothing from
 * a previous transaction.
 */
package com.lanvovel.mellevo.ui.bonushistory

import ic.util.time.ext.asJavaDate
import android.view.View
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.BonusTransaction
import com.lanvovel.mellevo.ui.bonushistory.transaction.showBonusTransactionPopup
import ic.android.storage.res.strings.getResString
import ic.android.ui.view.text.TextView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.util.text.date.formatDate
import ic.util.text.number.formatNumber
import java.util.Locale

internal class BonusHistoryItemViewCarrier : GenerativeViewCarrier.UnitTransition<BonusTransaction>() {

    override fun initSubject(): View = inflateView(R.layout.bonus_history_item)

    override fun onUpdateState(subject: View, state: BonusTransaction, transition: Unit?) {
        subject.findViewById<TextView>(R.id.nameTextView).text = state.name
        subject.findViewById<TextView>(R.id.descriptionTextView).text = state.station?.fullAddress.orEmpty()
        // The branch is picked from totalBonusAmountUahc, but the shown figure comes from
        // totalBonusAmountUah. Zero prints a bare "0" with no decimals.
        if (state.totalBonusAmountUahc == 0) {
            val textView = subject.findViewById<TextView>(R.id.amountTextView)
            textView.text = "0 ".plus(getResString(R.string.uah))
            textView.setTextColor(0xFF4A4A4A.toInt())
        } else if (state.totalBonusAmountUahc > 0) {
            val textView = subject.findViewById<TextView>(R.id.amountTextView)
            // Only positives get an explicit "+". Negatives take their minus sign from
            // formatNumber itself. For example, 12.5 shows as "+12.50" and -3 as "-3.00".
            textView.text = "+" + formatNumber(state.totalBonusAmountUah, "0.00", Locale.getDefault(), ' ') + " " + getResString(R.string.uah)
            textView.setTextColor(0xFF00D26A.toInt())
        } else if (state.totalBonusAmountUahc < 0) {
            val textView = subject.findViewById<TextView>(R.id.amountTextView)
            textView.text = formatNumber(state.totalBonusAmountUah, "0.00", Locale.getDefault(), ' ') + " " + getResString(R.string.uah)
            textView.setTextColor(0xFFE0052C.toInt())
        }
        subject.findViewById<TextView>(R.id.dateTextView).text = formatDate(state.date.asJavaDate, "dd MMMM yyyy", Locale.getDefault(), false)
        // The listener is replaced on every update, so a tap opens the popup for the transaction
        // currently bound, not an earlier one.
        subject.setOnClickListener { activity.showBonusTransactionPopup(state) }
    }

}
