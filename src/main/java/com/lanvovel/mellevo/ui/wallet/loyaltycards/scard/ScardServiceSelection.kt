/*
 * Adapts the service-selection callback to the controller: each chosen service is forwarded along
 * with the card taken from the constructed state.
 */
package com.lanvovel.mellevo.ui.wallet.loyaltycards.scard

import com.lanvovel.mellevo.model.scard.ScardService
import com.lanvovel.mellevo.ui.wallet.levelcard.WalletCardsItem

internal class ScardServiceSelection(
    private val controller: ScardViewController,
    private val state: WalletCardsItem.Scard
) : (ScardService) -> Unit {

    override fun invoke(service: ScardService) {
        controller.onServiceSelected(
            scard = state.scard,
            service = service
        )
    }

}
