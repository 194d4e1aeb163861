/*
 * Deferred keyboard opener: when run, it shows the soft keyboard on the carrier's activity only
 * while the shared cancel flag is still unset.
 */
package com.lanvovel.mellevo.ui.payment.enterpin

import ic.android.ui.activity.ext.showKeyboard
import kotlin.jvm.internal.Ref

private class ShowKeyboardUnlessCanceled(

    private val isCanceled: Ref.BooleanRef,

    private val carrier: EnterPinBottomSheetPopupViewCarrier,

) : Runnable {

    override fun run() {
        if (isCanceled.element.not()) {
            carrier.activity.showKeyboard()
        }
    }

}
