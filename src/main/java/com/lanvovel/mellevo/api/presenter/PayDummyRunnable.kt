/*
 * Runs as the delayed end of a simulated payment. Unless PayDummyCancelTask has set the shared
 * flag first, it clears the wait indicator and tells the view the dummy payment succeeded.
 */
package com.lanvovel.mellevo.api.presenter

import com.lanvovel.mellevo.api.core.WayForPay
import com.lanvovel.mellevo.api.models.Card
import com.lanvovel.mellevo.api.models.core.RootHead

import kotlin.jvm.internal.Ref

class PayDummyRunnable(
    private val isCanceled: Ref.BooleanRef,
    private val presenter: WayForPayPresenter
) : Runnable {
    override fun run() {
        // The flag is checked only when the runnable runs, so cancelling after that point has no
        // effect.
        if (!isCanceled.element) {
            presenter.view.removeWait()
            (presenter.view as WayForPay<RootHead<Card?>?>).dummyPaySuccess()
        }
    }

}
