package com.lanvovel.mellevo.ui.market.checkout.success

import android.view.View
import android.widget.TextView

import com.lanvovel.mellevo.R

import ic.android.storage.res.getResString
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.util.locale.currentLocale
import ic.util.text.time.formatTime

/**
 * Tells the user the order is paid and when to take it (marketOrderingSuccessMessage with the
 * target time as "HH:mm" in place of $(targetTime)).
 */
class MarketOrderSuccessViewCarrier : GenerativeViewCarrier.UnitTransition<MarketOrderSuccessState>() {

    override fun initSubject(): View = inflateView(R.layout.market_ordering_success)

    override fun onOpen(subject: View) {
        subject.findViewById<View>(R.id.backButton).setOnClickListener { activity.onBackPressed() }
    }

    override fun onUpdateState(subject: View, state: MarketOrderSuccessState, transition: Unit?) {
        subject.findViewById<TextView>(R.id.messageTextView).text = getResString(
            R.string.marketOrderingSuccessMessage,
            "\$(targetTime)" to state.targetTime.formatTime("HH:mm", currentLocale, false)
        )
    }

}
