/*
 * Hosts one NearestStationViewCarrier, created with the layout but attached only when open() is
 * called.
 */
package com.lanvovel.mellevo.ui.home.neareststation

import android.content.Context
import android.util.AttributeSet

import ic.android.ui.viewcarrier.CarrierView

class NearestStationLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): CarrierView(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * A single instance, so repeated open() calls attach the same carrier.
     */
    private val viewCarrier = NearestStationViewCarrier()

    fun open() {
        setViewCarrier(viewCarrier, true)
    }
}
