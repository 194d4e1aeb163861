/*
 * Fills the bonus transaction popup from a transaction's details. Header fields come from the
 * transaction, each item gets a row through the nested items container, and the total and the
 * signed total bonus are followed by the currency label. The popup layout must contain every
 * looked-up id, including an itemsContainer of type BonusTransactionItemsContainerView.
 */
package com.lanvovel.mellevo.ui.bonushistory.transaction

import ic.util.time.ext.asJavaDate
import android.view.View

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.BonusTransaction

import ic.android.storage.res.getResString
import ic.android.ui.view.text.TextView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.base.primitives.int32.asBigDecimal
import ic.util.text.date.formatDate
import ic.util.text.number.formatNumber

import java.util.Locale

internal class BonusTransactionPopupViewCarrier: GenerativeViewCarrier.UnitTransition<BonusTransaction.Details>() {

    override fun initSubject(): View = inflateView(R.layout.bonus_transaction_popup)

    override fun onUpdateState(subject: View, state: BonusTransaction.Details, transition: Unit?) {

        // The label resource is joined directly to the number, so any separator has to be part of
        // the string itself.
        subject.findViewById<TextView>(R.id.transactionNumberTextView).text = "${R.string.transactionNumber.getResString()}${state.transaction.number}"
        subject.findViewById<TextView>(R.id.dateTextView).text = state.transaction.date.asJavaDate.formatDate("dd MMMM yyyy", Locale.getDefault(), false)
        // A transaction without a station shows an empty address; the view is not hidden.
        subject.findViewById<TextView>(R.id.stationAddressTextView).text = state.transaction.station?.fullAddress ?: ""

        // Passes the item list to the container, which creates or updates one
        // BonusTransactionItemViewCarrier row per item.
        subject.findViewById<BonusTransactionItemsContainerView>(R.id.itemsContainer).setItems(items = state.items)

        subject.findViewById<TextView>(R.id.totalAmountTextView).text = "${state.totalAmountUah.formatNumber("#.##", Locale.getDefault(), ' ')} ${R.string.uah.getResString()}"

        // Uses the same three-way sign split as the item rows: 0.00 shows the literal 0, and -5 is
        // formatted as 5 behind a "- " prefix.
        if(state.totalBonusAmountUah > 0.asBigDecimal) {
            subject.findViewById<TextView>(R.id.totalBonusAmountTextView).text = "${state.totalBonusAmountUah.formatNumber("0.##", Locale.getDefault(), ' ')} ${R.string.uah.getResString()}"
            subject.findViewById<TextView>(R.id.totalBonusAmountTextView).setTextColor(0xFF00D26A.toInt())
        } else if(state.totalBonusAmountUah < 0.asBigDecimal) {
            subject.findViewById<TextView>(R.id.totalBonusAmountTextView).text = "- ${(-state.totalBonusAmountUah).formatNumber("0.##", Locale.getDefault(), ' ')} ${R.string.uah.getResString()}"
            subject.findViewById<TextView>(R.id.totalBonusAmountTextView).setTextColor(0xFFE0052C.toInt())
        } else {
            subject.findViewById<TextView>(R.id.totalBonusAmountTextView).text = "0 ${R.string.uah.getResString()}"
            subject.findViewById<TextView>(R.id.totalBonusAmountTextView).setTextColor(0xFF929292.toInt())
        }

    }

}
