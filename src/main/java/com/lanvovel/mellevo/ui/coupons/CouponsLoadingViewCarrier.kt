package com.lanvovel.mellevo.ui.coupons

import android.view.View

import com.lanvovel.mellevo.R

import ic.android.ui.viewcarrier.GenerativeViewCarrier

/**
 * Shown in the coupons screen while the coupons load.
 */
class CouponsLoadingViewCarrier : GenerativeViewCarrier.UnitState() {

    override fun initSubject(): View = inflateView(R.layout.coupons_loading)

}
