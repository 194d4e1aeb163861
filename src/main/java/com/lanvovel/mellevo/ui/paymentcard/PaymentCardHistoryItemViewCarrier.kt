/*
 * Binds one card transaction to an inflated history row. It shows the type name, the station
 * address (or an empty string when there is no station), a signed amount with the uah unit string,
 * and a localized date. Tapping the row opens the details popup for that transaction.
 */
package com.lanvovel.mellevo.ui.paymentcard

import android.view.View
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.payment.PaymentCardTransaction
import com.lanvovel.mellevo.ui.paymentcard.transaction.showPaymentCardTransactionDetailsPopup
import ic.util.time.ext.asJavaDate
import ic.util.time.Time
import ic.android.storage.res.strings.getResString
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.util.text.date.formatDate
import ic.util.text.number.formatNumber
import kotlinx.android.synthetic.main.payment_card_history_item.view.*
import java.math.BigDecimal
import java.util.Locale

class PaymentCardHistoryItemViewCarrier : GenerativeViewCarrier.UnitTransition<PaymentCardTransaction>() {

    override fun initSubject() = inflateView(R.layout.payment_card_history_item)

    override fun onUpdateState(
        subject: View,
        state: PaymentCardTransaction,
        transition: Unit?,
    ) {
        subject.nameTextView.text = state.type.name
        subject.descriptionTextView.text = state.station?.fullAddress.orEmpty()
        when {
            // compareTo ignores scale, so 0.00 counts as zero here, while equals would treat it as
            // different from ZERO.
            state.totalAmountUah.compareTo(BigDecimal.ZERO) == 0 -> subject.amountTextView.text = "0 " + getResString(R.string.uah)
            // Positive totals are shown as debits with a leading minus, so 12.5 is displayed as
            // "-12.50" plus the unit.
            state.totalAmountUah > BigDecimal.ZERO -> subject.amountTextView.text = "-" + state.totalAmountUah.formatNumber("#.00", Locale.getDefault(), ' ') + " " + getResString(R.string.uah)
            // Negative totals keep the sign that formatNumber produces and get no extra prefix.
            state.totalAmountUah < BigDecimal.ZERO -> subject.amountTextView.text = state.totalAmountUah.formatNumber("#.00", Locale.getDefault(), ' ') + " " + getResString(R.string.uah)
        }
        // The pattern gives a two-digit day, the full month name and a four-digit year in the
        // device locale.
        subject.dateTextView.text = Time(state.date).asJavaDate.formatDate("dd MMMM yyyy", Locale.getDefault(), false)
        // The listener is set again on every update, so a click always opens the transaction
        // currently bound to the row.
        subject.setOnClickListener {
            activity.showPaymentCardTransactionDetailsPopup(state)
        }
    }
}
