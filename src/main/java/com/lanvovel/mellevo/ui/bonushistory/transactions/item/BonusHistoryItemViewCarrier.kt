/*
 * Shows one bonus transaction as a history row and opens its details popup on tap. initSubject
 * inflates bonus_history_item, the getters find text views in it, and onUpdateState writes the
 * name, station address, signed amount and date from the given state.
 */
package com.lanvovel.mellevo.ui.bonushistory.transactions.item

import android.view.View
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.bonuses.BonusTransaction
import com.lanvovel.mellevo.ui.bonushistory.transactions.details.showBonusTransactionPopup
import ic.android.storage.res.getResString
import ic.android.ui.view.text.TextView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.util.locale.currentLocale
import ic.util.text.number.formatNumber
import ic.util.text.time.formatTime
import java.util.Locale

internal class BonusHistoryItemViewCarrier : GenerativeViewCarrier.UnitTransition<BonusTransaction>() {

    override fun initSubject() = inflateView(R.layout.bonus_history_item)

    /**
     * These getters call findViewById on every access; nothing is cached.
     */
    private val nameTextView: TextView get() = subject.findViewById(R.id.nameTextView)
    private val descriptionTextView: TextView get() = subject.findViewById(R.id.descriptionTextView)
    private val amountTextView: TextView get() = subject.findViewById(R.id.amountTextView)
    private val dateTextView: TextView get() = subject.findViewById(R.id.dateTextView)

    override fun onUpdateState(subject: View, state: BonusTransaction, transition: Unit?) {
        nameTextView.text = state.name
        // A missing station or a null address leaves the description empty.
        descriptionTextView.text = state.station?.fullAddress ?: ""
        // The sign comes from totalBonusAmountUahc but the shown number from totalBonusAmountUah;
        // positive values get a "+" prefix, while negative ones rely on the minus in the formatted
        // number.
        if (state.totalBonusAmountUahc > 0) {
            amountTextView.text = "+${state.totalBonusAmountUah.formatNumber("#0.00", Locale.getDefault(), ' ')} ${getResString(R.string.uah)}"
            amountTextView.setTextColor(0xFF00D26A.toInt())
        } else if (state.totalBonusAmountUahc < 0) {
            amountTextView.text = "${state.totalBonusAmountUah.formatNumber("#0.00", Locale.getDefault(), ' ')} ${getResString(R.string.uah)}"
            amountTextView.setTextColor(0xFFE0052C.toInt())
        } else {
            amountTextView.text = "0 ${getResString(R.string.uah)}"
            amountTextView.setTextColor(0xFF4A4A4A.toInt())
        }
        dateTextView.text = state.date.formatTime("dd.MM.yyyy", currentLocale, false)
        // The listener is replaced on each update, so a tap always opens the popup for the latest
        // state.
        subject.setOnClickListener {
            activity.showBonusTransactionPopup(state)
        }
    }
}
