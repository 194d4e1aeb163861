package com.lanvovel.mellevo.ui.station

import kotlin.jvm.internal.Ref

// Scrolls the station view back to the top unless canceled or the carrier is closed.
internal class ScrollToTopRunnable(
    private val isCanceled: Ref.BooleanRef,
    private val carrier: StationViewCarrier
) : Runnable {
    /**
     * Both checks run when the post fires, because the carrier may close or be canceled during the
     * delay.
     */
    override fun run() {
        if (isCanceled.element) return
        if (!carrier.isOpen()) return
        carrier.scrollView.scrollTo(0, 0)
    }
}
