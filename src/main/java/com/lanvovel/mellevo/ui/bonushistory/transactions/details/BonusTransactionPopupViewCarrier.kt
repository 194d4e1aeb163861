/*
 * Renders one bonus transaction's details into the bonus_transaction_popup layout. Each
 * onUpdateState call fills the header texts from the transaction and rebuilds the item list over
 * the state's items. It then formats both totals with the currency string and colours the bonus
 * total according to its sign. The Unit transition carries no data.
 */
package com.lanvovel.mellevo.ui.bonushistory.transactions.details

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.R.string.transactionNumber
import com.lanvovel.mellevo.R.string.uah
import com.lanvovel.mellevo.model.bonuses.BonusTransaction
import com.lanvovel.mellevo.ui.bonushistory.transactions.details.recycler.BonusTransactionDetailsAdapter
import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.util.locale.currentLocale
import ic.util.text.number.formatNumber
import ic.util.text.time.formatTime
import java.math.BigDecimal

internal class BonusTransactionPopupViewCarrier : GenerativeViewCarrier.UnitTransition<BonusTransaction.Details>() {
    override fun initSubject() = inflateView(R.layout.bonus_transaction_popup)

    private val View.transactionNumberTextView get() = findViewById<TextView>(
        R.id.transactionNumberTextView)

    private val View.dateTextView get() = findViewById<TextView>(
        R.id.dateTextView)

    private val View.stationAddressTextView get() = findViewById<TextView>(
        R.id.stationAddressTextView)

    private val View.totalAmountTextView get() = findViewById<TextView>(
        R.id.totalAmountTextView)

    private val View.totalBonusAmountTextView get() = findViewById<TextView>(
        R.id.totalBonusAmountTextView)

    private val View.bonusTransactionItemsRecyclerView get() = findViewById<RecyclerView>(
        R.id.bonusTransactionItemsRecyclerView)

    override fun onUpdateState(
        subject: View,
        state: BonusTransaction.Details,
        transition: Unit?,
    ) {
        subject.apply {
            // The number is appended directly after the localized label, with no separator added
            // here.
            transactionNumberTextView.text =
                "${transactionNumber.getResString()}${state.transaction.number}"
            dateTextView.text = state.transaction.date.formatTime("dd MMMM yyyy", currentLocale, false)
            // A transaction without a station shows an empty address.
            stationAddressTextView.text = state.transaction.station?.fullAddress ?: ""
            // The layout manager and a new adapter are set on every state update, so the list
            // shows the latest state's items.
            bonusTransactionItemsRecyclerView.layoutManager = LinearLayoutManager(thisApp)
            bonusTransactionItemsRecyclerView.adapter = BonusTransactionDetailsAdapter(state.items)
            // Unlike the bonus totals below, the total amount uses the "#.##" pattern with the
            // default locale and a space as the grouping character.
            totalAmountTextView.text =
                "${state.totalAmountUah.formatNumber("#.##", java.util.Locale.getDefault(), ' ')} ${uah.getResString()}"
            // Kotlin's > and < on BigDecimal use compareTo, so a zero of any scale, such as 0.00,
            // falls through to the last branch.
            if (state.totalBonusAmountUah > BigDecimal.valueOf(0L)) {
                totalBonusAmountTextView.text =
                    "${state.totalBonusAmountUah.formatNumber("0.##", java.util.Locale.getDefault(), ' ')} ${uah.getResString()}"
                totalBonusAmountTextView.setTextColor(0xFF00D26A.toInt())
            } else if (state.totalBonusAmountUah < BigDecimal.valueOf(0L)) {
                // A negative total is negated and shown after a "- " prefix. For example, -3.5
                // becomes 3.5, and it gets its own text colour.
                totalBonusAmountTextView.text =
                    "- ${ state.totalBonusAmountUah.negate().formatNumber("0.##", java.util.Locale.getDefault(), ' ') } ${uah.getResString()}"
                totalBonusAmountTextView.setTextColor(0xFFE0052C.toInt())
            } else {
                // Zero is written as a literal 0 instead of going through the number pattern.
                totalBonusAmountTextView.text = "0 ${uah.getResString()}"
                totalBonusAmountTextView.setTextColor(0xFF929292.toInt())
            }
        }
    }
}
