/*
 * Fills the details popup for a whole payment card transaction: header fields, the purchased
 * items, totals and a send-to-email action. initSubject inflates the layout once, and
 * onUpdateState rewrites every field from the given transaction. Item rows are handed to
 * PaymentCardTransactionItemsContainerView, and the email step is handed to
 * performSendReceiptToEmailFlow.
 */
package com.lanvovel.mellevo.ui.payment.card.transaction

import ic.util.time.Time
import android.view.View
import android.widget.TextView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.payment.PaymentCardTransaction
import com.lanvovel.mellevo.ui.payment.card.transaction.sendtoemail.performSendReceiptToEmailFlow
import ic.android.storage.res.getResString
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.util.locale.Locale
import ic.util.locale.currentLocale
import ic.util.text.number.formatNumber
import ic.util.text.time.formatTime

class PaymentCardTransactionPopupViewCarrier : GenerativeViewCarrier.UnitTransition<PaymentCardTransaction>() {

    override fun initSubject(): View =
        inflateView(R.layout.payment_card_transaction_popup)

    private val transactionNumberTextView get() = subject.findViewById<TextView>(R.id.transactionNumberTextView)
    private val dateTextView get() = subject.findViewById<TextView>(R.id.dateTextView)
    private val stationAddressTextView get() = subject.findViewById<TextView>(R.id.stationAddressTextView)
    private val itemsContainer get() = subject.findViewById<PaymentCardTransactionItemsContainerView>(R.id.itemsContainer)
    private val totalAmountTextView get() = subject.findViewById<TextView>(R.id.totalAmountTextView)
    private val totalBonusAmountTextView get() = subject.findViewById<TextView>(R.id.totalBonusAmountTextView)
    private val sendToEmailButton get() = subject.findViewById<View>(R.id.sendToEmailButton)

    override fun onUpdateState(subject: View, state: PaymentCardTransaction, transition: Unit?) {
        // A null number leaves the field empty. Otherwise the resource prefix is joined directly
        // to the number, with no separator added here.
        transactionNumberTextView.text = state.number?.let { getResString(R.string.transactionNumber) + it } ?: ""
        // The date uses the ic currentLocale. The amounts below use java.util.Locale.getDefault(),
        // written in full because the imported ic Locale takes the short name.
        dateTextView.text = Time(state.date).formatTime("dd MMMM yyyy", currentLocale, false)
        stationAddressTextView.text = state.station?.fullAddress ?: ""
        // The container receives the whole item list at once, and its carriers render each row.
        itemsContainer.setItems(state.items)
        totalAmountTextView.text = state.totalAmountUah.formatNumber("#.##", java.util.Locale.getDefault(), ' ') + " " + getResString(R.string.uah)
        // Same rule as the item rows: the sign of the integer totalBonusAmountUahc picks the text
        // and color. A negative total is printed as "- " followed by its negated decimal value.
        when {
            state.totalBonusAmountUahc == 0 -> {
                totalBonusAmountTextView.text = "0 " + getResString(R.string.uah)
                totalBonusAmountTextView.setTextColor(0xFF929292.toInt())
            }
            state.totalBonusAmountUahc > 0 -> {
                totalBonusAmountTextView.text = state.totalBonusAmountUah.formatNumber("#.##", java.util.Locale.getDefault(), ' ') + " " + getResString(R.string.uah)
                totalBonusAmountTextView.setTextColor(0xFF00D26A.toInt())
            }
            state.totalBonusAmountUahc < 0 -> {
                totalBonusAmountTextView.text = "- " + state.totalBonusAmountUah.negate().formatNumber("#.##", java.util.Locale.getDefault(), ' ') + " " + getResString(R.string.uah)
                totalBonusAmountTextView.setTextColor(0xFFE0052C.toInt())
            }
        }
        // The listener is replaced on every update, so a click acts on the transaction shown last
        // rather than one captured earlier.
        sendToEmailButton.setOnClickListener {
            activity.performSendReceiptToEmailFlow(state)
        }
    }

}
