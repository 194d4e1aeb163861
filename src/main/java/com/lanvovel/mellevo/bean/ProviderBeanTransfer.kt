package com.lanvovel.mellevo.bean

import com.lanvovel.mellevo.api.models.Card
import com.lanvovel.mellevo.api.models.PayTwoPay
import com.lanvovel.mellevo.bean.core.Bean

/**
 * A card-to-card transfer being filled in: ready once the card to pay from is chosen.
 */
open class ProviderBeanTransfer : Bean() {

    @JvmField
    var creditCard: Card? = null

    private val payTwoPay = PayTwoPay()

    fun getPayTwoPay(): PayTwoPay = payTwoPay

    fun isDone(): Boolean = creditCard != null

    fun selectCard(card: Card) {
        creditCard = card
        payTwoPay.setCard(card.id.toString())
    }
}
