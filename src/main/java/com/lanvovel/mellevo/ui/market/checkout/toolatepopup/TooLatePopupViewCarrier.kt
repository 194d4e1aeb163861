/*
 * Inflates the too-late popup layout and, on open, makes its okay button call closePopup.
 * Subclasses supply the closing action and the maxTime.
 */
package com.lanvovel.mellevo.ui.market.checkout.toolatepopup

import android.view.View
import com.lanvovel.mellevo.R
import ic.android.ui.viewcarrier.GenerativeViewCarrier

abstract class TooLatePopupViewCarrier
	: GenerativeViewCarrier.UnitState()
{

	override fun initSubject() = inflateView(R.layout.market_ordering_too_late_popup)

	override fun onOpen(subject: View) {
		subject.findViewById<View>(R.id.okayButton).setOnClickListener {
			closePopup()
		}

	}

	abstract fun closePopup()

	abstract val maxTime: MaxTime

}
