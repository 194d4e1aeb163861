/*
 * Models the banner kinds shown in the carousel and where a tap on each leads: a promo opens the
 * article with its promoId, and a counter opens coupons.
 */
package com.lanvovel.mellevo.ui.home.banners.model

import com.lanvovel.mellevo.ui.home.util.redirect.ArticleHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.CouponsHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.HomeRedirect

import ic.graphics.color.Color

sealed class Banner {

    abstract val redirect: HomeRedirect

    data class Promo(
        val promoId: Long,
        val title: String,
        val imageUrl: String
    ) : Banner() {
        /**
         * The redirect is rebuilt on every read, so promoId 42 gives ArticleHomeRedirect(articleId
         * = 42).
         */
        override val redirect: ArticleHomeRedirect get() = ArticleHomeRedirect(articleId = promoId)
    }

    data class Counter(
        val counterId: Long,
        val doneColor: Color,
        val units: String,
        val imageUrl: String,
        val totalValue: Long,
        val currentValue: Long
    ) : Banner() {
        override val redirect: HomeRedirect get() = CouponsHomeRedirect
    }

}
