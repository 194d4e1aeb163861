/*
 * Clears the payment cards cache first, then the home data cache.
 */
package com.lanvovel.mellevo.io.common

import com.lanvovel.mellevo.io.home.clearHomeDataCache
import com.lanvovel.mellevo.io.payment.cards.getall.clearPaymentCardsCache

fun clearAllCache() {
    clearPaymentCardsCache()
    clearHomeDataCache()
}
