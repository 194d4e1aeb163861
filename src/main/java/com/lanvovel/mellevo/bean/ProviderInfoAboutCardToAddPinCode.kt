/*
 * Finds one card by id among the account's cards. getCard stores the wanted id and asks
 * WayForPayPresenter for all cards, with this bean as its view. getSuccess then keeps the first
 * card whose id matches.
 */
package com.lanvovel.mellevo.bean

import com.lanvovel.mellevo.api.core.BaseView
import com.lanvovel.mellevo.api.models.Card
import com.lanvovel.mellevo.api.models.core.RootHead
import com.lanvovel.mellevo.api.networking.NetworkWayForPay
import com.lanvovel.mellevo.api.presenter.WayForPayPresenter
import com.lanvovel.mellevo.api.service.WayforpayService
import com.lanvovel.mellevo.bean.core.Bean
import com.lanvovel.mellevo.io.account.authorizationHeader
import com.lanvovel.mellevo.junk.GetRetrofit

/**
 * Looks up the card a PIN is being set for among the account's cards.
 */
open class ProviderInfoAboutCardToAddPinCode : Bean(), BaseView<RootHead<Card>> {

    @JvmField
    var card: Card? = null

    /**
     * Held between the request and getSuccess; a second getCard before the answer changes which
     * card is matched.
     */
    private var cardId = 0

    fun getCard(cardId: Int) {
        this.cardId = cardId
        WayForPayPresenter(
            NetworkWayForPay(GetRetrofit.getRetrofit().create(WayforpayService::class.java), activity),
            this
        ).getAllCard(authorizationHeader.orEmpty())
    }

    override fun getSuccess(cards: RootHead<Card>) {
        // A null list or no match sets card to null, clearing any earlier result.
        card = cards.t?.firstOrNull { it.id == cardId }
    }

    override fun showWait() {}

    override fun removeWait() {}

    override fun onFailure(message: String) {}

    override fun onNotAuthorized() {}
}
