/*
 * Fills one history row from a PaymentCardTransaction: the type name, the station address, the
 * amount with the uah string, and the date. A tap on the row opens the transaction details popup.
 * The four text views are looked up from subject on each access.
 */
package com.lanvovel.mellevo.ui.payment.card

import ic.util.time.Time
import android.view.View
import android.widget.TextView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.payment.PaymentCardTransaction
import com.lanvovel.mellevo.ui.payment.card.transaction.showPaymentCardTransactionDetailsPopup
import ic.android.storage.res.getResString
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.util.locale.currentLocale
import ic.util.text.number.formatNumber
import ic.util.text.time.formatTime
import java.math.BigDecimal
import java.util.Locale

class PaymentCardHistoryItemViewCarrier : GenerativeViewCarrier.UnitTransition<PaymentCardTransaction>() {

    override fun initSubject(): View = inflateView(R.layout.payment_card_history_item)

    override fun onUpdateState(subject: View, state: PaymentCardTransaction, transition: Unit?) {
        nameTextView.text = state.type.name
        // A transaction without a station shows an empty description rather than leaving the old
        // text.
        descriptionTextView.text = state.station?.fullAddress ?: ""
        // Zero shows the literal "0" with no pattern. A positive total gets a "-" prefix before
        // the "#.00"-formatted value, and a negative total is formatted as is, with a space as the
        // last formatting argument.
        when {
            state.totalAmountUah.signum() == 0 -> amountTextView.text = "0 ${getResString(R.string.uah)}"
            state.totalAmountUah > BigDecimal(0) -> amountTextView.text = "-${state.totalAmountUah.formatNumber("#.00", Locale.getDefault(), ' ')} ${getResString(R.string.uah)}"
            state.totalAmountUah < BigDecimal(0) -> amountTextView.text = "${state.totalAmountUah.formatNumber("#.00", Locale.getDefault(), ' ')} ${getResString(R.string.uah)}"
        }
        // The date uses currentLocale, while the amount uses Locale.getDefault().
        dateTextView.text = Time(state.date).formatTime("dd.MM.yyyy", currentLocale, false)
        // The listener is replaced on each update, so a tap opens the popup for the transaction
        // bound last.
        subject.setOnClickListener {
            activity.showPaymentCardTransactionDetailsPopup(state)
        }
    }

    private val nameTextView: TextView get() = subject.findViewById(R.id.nameTextView)
    private val descriptionTextView: TextView get() = subject.findViewById(R.id.descriptionTextView)
    private val amountTextView: TextView get() = subject.findViewById(R.id.amountTextView)
    private val dateTextView: TextView get() = subject.findViewById(R.id.dateTextView)
}
