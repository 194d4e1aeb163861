/*
 * Fills the transaction detail popup from a PaymentCardTransaction: header fields, the item list,
 * the total and the total bonus, then wires the email button. Items go to the
 * PaymentCardTransactionItemsContainerView in the layout, which renders each through its own item
 * carrier. The total bonus follows the same sign-based text and coloring as a single item's bonus.
 */
package com.lanvovel.mellevo.ui.paymentcard.transaction

import android.view.View
import android.widget.TextView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.payment.PaymentCardTransaction
import com.lanvovel.mellevo.ui.payment.card.transaction.sendtoemail.performSendReceiptToEmailFlow
import ic.util.time.ext.asJavaDate
import ic.util.time.Time
import ic.android.storage.res.strings.getResString
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.util.text.date.formatDate
import ic.util.text.number.formatNumber
import java.util.Locale

internal class PaymentCardTransactionPopupViewCarrier :
    GenerativeViewCarrier.UnitTransition<PaymentCardTransaction>() {

    override fun initSubject(
    ) = inflateView(R.layout.payment_card_transaction_popup)

    override fun onUpdateState(subject: View, state: PaymentCardTransaction, transition: Unit?) {

        // When number is null the field is left empty; otherwise the resource text is joined to
        // the number with no separator added here.
        subject.findViewById<TextView>(R.id.transactionNumberTextView).text =
            state.number?.let { getResString(R.string.transactionNumber) + state.number } ?: ""

        // state.date is wrapped in Time and converted to a java Date, then formatted in the
        // device's default locale.
        subject.findViewById<TextView>(R.id.dateTextView).text =
            Time(state.date).asJavaDate.formatDate("dd MMMM yyyy", Locale.getDefault(), false)

        subject.findViewById<TextView>(R.id.stationAddressTextView).text =
            state.station?.fullAddress ?: ""

        subject.findViewById<PaymentCardTransactionItemsContainerView>(R.id.itemsContainer).setItems(state.items)

        subject.findViewById<TextView>(R.id.totalAmountTextView).text =
            state.totalAmountUah.formatNumber("#.##", Locale.getDefault(), ' ') + " " + getResString(R.string.uah)

        // The sign test uses totalBonusAmountUahc, while the figure shown is totalBonusAmountUah;
        // a negative total is shown as a "- " prefix followed by its negated value.
        if (state.totalBonusAmountUahc == 0) {
            subject.findViewById<TextView>(R.id.totalBonusAmountTextView).run {
                text =
                    "0 " + getResString(R.string.uah)
                setTextColor(0xFF929292.toInt())
            }

        } else if (state.totalBonusAmountUahc > 0) {
            subject.findViewById<TextView>(R.id.totalBonusAmountTextView).run {
                text =
                    state.totalBonusAmountUah.formatNumber("#.##", Locale.getDefault(), ' ') + " " + getResString(R.string.uah)
                setTextColor(0xFF00D26A.toInt())
            }

        } else if (state.totalBonusAmountUahc < 0) {
            subject.findViewById<TextView>(R.id.totalBonusAmountTextView).run {
                text =
                    "- " + state.totalBonusAmountUah.negate().formatNumber("#.##", Locale.getDefault(), ' ') + " " + getResString(
                        R.string.uah)
                setTextColor(0xFFE0052C.toInt())
            }
        }

        // The listener is replaced on every update and captures the current state, so a tap sends
        // the receipt for the transaction most recently shown.
        subject.findViewById<View>(R.id.sendToEmailButton).setOnClickListener {
            activity.performSendReceiptToEmailFlow(state)
        }
    }
}
