/*
 * Hosts a HomeLevelCardViewCarrier created once per layout; open() attaches that same instance
 * each time.
 */
package com.lanvovel.mellevo.ui.home.levelcard

import android.content.Context
import android.util.AttributeSet

import ic.android.ui.viewcarrier.CarrierView

class HomeLevelCardLayout(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): CarrierView(context, attrs, defStyleAttr) {

    private val viewCarrier = HomeLevelCardViewCarrier()

    fun open() = setViewCarrier(viewCarrier, true)

}
