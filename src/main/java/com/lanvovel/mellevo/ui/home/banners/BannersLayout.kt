/*
 * Hosts a BannersViewCarrier built once per layout, so every open() call reattaches the same
 * carrier instance.
 */
package com.lanvovel.mellevo.ui.home.banners

import android.content.Context
import android.util.AttributeSet

import ic.android.ui.viewcarrier.CarrierView

class BannersLayout(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): CarrierView(context, attrs, defStyleAttr) {

    private val viewCarrier = BannersViewCarrier()

    fun open() = setViewCarrier(viewCarrier, true)

}
