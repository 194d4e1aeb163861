/*
 * Maps the key-value data of a push notification to a HomeRedirect, choosing the destination by
 * the section entry and reading a section-specific key where an id applies. Most section names and
 * results match the deep-link parser. Here, though, ids come from dedicated keys such as promo_id
 * or project_id rather than a shared id. Coupons also need a coupon_type, and the redirect section
 * hands an action URL to the deep-link parser. A missing or unknown section gives null.
 */
package com.lanvovel.mellevo.ui.home.util.redirect.push

import com.lanvovel.mellevo.ui.bonushistory.BonusHistoryTab
import com.lanvovel.mellevo.ui.home.util.redirect.AboutCompanyHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.ArticleHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.ArticlesHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.BonusHistoryHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.CharityHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.CharityProjectHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.CouponAchievementHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.CouponChanceHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.CouponCounterHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.CouponHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.CouponsHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.HomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.InboxHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.InboxItemHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.InviteFriendHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.MarketHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.MarketOrdersHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.ProfileHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.PurseBalanceRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.PurseOrderRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.QrScannerHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.StationsMapHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.WalletHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.WebHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.deeplink.parseHomeRedirectFromDeepLink

import ua.mellevo.common.log.logDebug

fun parseHomeRedirectFromPushData(pushData: Map<String, String>): HomeRedirect? {
    logDebug { "push data: $pushData" }

    // Numeric ids are read with toLongOrNull, so a non-numeric promo_id, project_id or order_id
    // falls back to the section's overview instead of failing: promo_id=7 gives
    // ArticleHomeRedirect(7), promo_id=x gives ArticlesHomeRedirect.
    return when (pushData["section"]) {
        "promos" ->
            pushData["promo_id"]?.toLongOrNull()?.let(::ArticleHomeRedirect) ?: ArticlesHomeRedirect

        "referral" ->
            InviteFriendHomeRedirect

        "wallet" ->
            WalletHomeRedirect

        "history" ->
            BonusHistoryHomeRedirect(BonusHistoryTab.Transactions)

        "burning" ->
            BonusHistoryHomeRedirect(BonusHistoryTab.Parties)

        "historyBurning" ->
            BonusHistoryHomeRedirect(BonusHistoryTab.Parties)

        "purse-balance" ->
            PurseBalanceRedirect

        "purse-order" ->
            PurseOrderRedirect

        "map" ->
            StationsMapHomeRedirect

        "pay" ->
            QrScannerHomeRedirect

        "about" ->
            AboutCompanyHomeRedirect

        "blago" ->
            pushData["project_id"]?.toLongOrNull()?.let(::CharityProjectHomeRedirect) ?: CharityHomeRedirect

        "profile" ->
            ProfileHomeRedirect

        "buta" ->
            pushData["order_id"]?.toLongOrNull().let {
                // The let above is called without a safe call, so it also runs for a null id and
                // picks the market itself; the order id is only checked for presence and is not
                // passed on.
                if (it == null) MarketHomeRedirect
                else MarketOrdersHomeRedirect
            }

        "inbox" ->
            pushData["inbox_id"]?.let(::InboxItemHomeRedirect) ?: InboxHomeRedirect

        "coupons" -> {
            // Coupon ids stay as strings here, unlike the numeric id the deep-link parser
            // requires.
            val couponId = pushData["coupon_id"]
            val couponType = pushData["coupon_type"]

            when {
                // Both keys must be present for a specific coupon; an unrecognised coupon_type
                // yields null in the inner when, and the elvis turns that into the coupon list as
                // well.
                couponId == null || couponType == null -> CouponsHomeRedirect

                else -> when (couponType) {
                    "coupon" -> CouponHomeRedirect(couponId)
                    "counter" -> CouponCounterHomeRedirect(couponId)
                    "achievement" -> CouponAchievementHomeRedirect(couponId)
                    "chance" -> CouponChanceHomeRedirect(couponId)
                    else -> null
                } ?: CouponsHomeRedirect
            }
        }

        "redirect" -> {
            // Without an action the push opens nothing, even though the section was recognised.
            val action = pushData["action"] ?: return null
            // The action is first tried as an in-app deep link; if it is not a parseable URL or
            // its path names no known section, the same text opens as a WebHomeRedirect. A chatbot
            // link without a link parameter also lands here.
            parseHomeRedirectFromDeepLink(action) ?: WebHomeRedirect(action)
        }

        else -> null
    }
}
