package com.lanvovel.mellevo.ui.common.waiting

import android.view.View

import com.lanvovel.mellevo.R

import ic.android.ui.viewcarrier.GenerativeViewCarrier

/**
 * The waiting view a screen shows in its content container while it loads.
 */
class WaitingViewCarrier : GenerativeViewCarrier.UnitState() {

    override fun initSubject(): View = inflateView(R.layout.waiting)

}
