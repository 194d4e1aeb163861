/*
 * Turns a deep-link URL into a HomeRedirect for the home screen, or null when the link is absent,
 * unparseable or names no known section. The String overload parses the text into a Url and passes
 * it to the Url overload. That overload drops known path prefixes, reads the optional id and link
 * query parameters, and then picks a redirect from what is left of the path. The push-data parser
 * calls the String overload for its redirect section.
 */
package com.lanvovel.mellevo.ui.home.util.redirect.deeplink

import com.lanvovel.mellevo.ui.bonushistory.BonusHistoryTab
import com.lanvovel.mellevo.ui.home.util.redirect.AboutCompanyHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.ArticleHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.ArticlesHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.BonusHistoryHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.CharityHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.CharityProjectHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.ChatbotHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.CouponHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.CouponsHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.HomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.InboxHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.InboxItemHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.InviteFriendHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.LotteryHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.LotteryItemHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.MarketHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.MarketOrdersHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.ProfileHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.PurseBalanceRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.PurseOrderRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.QrScannerHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.StationsMapHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.WalletHomeRedirect

import ic.base.throwables.UnableToParseException
import ic.base.strings.ext.parseInt64OrThrowUnableToParse
import ic.util.url.Url

/**
 * A null path goes to the else branch of the when, so a URL without a path also yields null.
 */
fun parseHomeRedirectFromDeepLink(deepLink: Url?): HomeRedirect? {
    if (deepLink == null)
        return null

    // Strip optional path prefixes
    var redirect = deepLink.path
    // Prefixes are checked in this fixed order and each is removed at most once, so
    // section/l/d/promos reduces to promos, while d/l/promos only loses d/ and then matches no
    // section.
    if (redirect != null && redirect.startsWith("section/"))
        // 8 is the length of section/.
        redirect = redirect.substring(8, redirect.length)

    if (redirect != null && redirect.startsWith("l/"))
        redirect = redirect.substring(2, redirect.length)

    if (redirect != null && redirect.startsWith("d/"))
        redirect = redirect.substring(2, redirect.length)

    // The id must parse as a 64-bit integer, and any other value becomes null instead of an
    // exception, so promos?id=42 gives ArticleHomeRedirect(42) while promos?id=abc falls back to
    // ArticlesHomeRedirect.
    val id = deepLink.params["id"]
        ?.let {
            try {
                it.parseInt64OrThrowUnableToParse()
            } catch (e: UnableToParseException) {
                null
            }
        }
    val link = deepLink.params["link"]

    // Sections that take an id use it when present and otherwise open their overview. buta only
    // checks that an id exists and does not pass its value on. inbox reads its own inbox_id
    // parameter as raw text. coupons passes the numeric id on as text. chatbot is the only section
    // where a missing parameter, here link, makes the whole result null.
    return when (redirect) {
        "promos" -> id?.let(::ArticleHomeRedirect) ?: ArticlesHomeRedirect

        "promo" -> id?.let(::ArticleHomeRedirect) ?: ArticlesHomeRedirect

        "referral" -> InviteFriendHomeRedirect

        "wallet" -> WalletHomeRedirect

        "history" -> BonusHistoryHomeRedirect(BonusHistoryTab.Transactions)

        "burning" -> BonusHistoryHomeRedirect(BonusHistoryTab.Parties)

        "historyBurning" -> BonusHistoryHomeRedirect(BonusHistoryTab.Parties)

        "purse-balance" -> PurseBalanceRedirect

        "purse-order" -> PurseOrderRedirect

        "map" -> StationsMapHomeRedirect

        "pay" -> QrScannerHomeRedirect

        "about" -> AboutCompanyHomeRedirect

        "chatbot" -> link?.let(::ChatbotHomeRedirect) ?: return null

        "blago" -> id?.let(::CharityProjectHomeRedirect) ?: CharityHomeRedirect

        "profile" -> ProfileHomeRedirect

        "buta" -> id?.let { MarketOrdersHomeRedirect } ?: MarketHomeRedirect

        "inbox" -> deepLink.params["inbox_id"]?.let(::InboxItemHomeRedirect) ?: InboxHomeRedirect

        "lottery" -> id?.let(::LotteryItemHomeRedirect) ?: LotteryHomeRedirect

        "coupons" -> id?.let { CouponHomeRedirect(it.toString()) } ?: CouponsHomeRedirect

        else -> null
    }
}

/**
 * A null string, or one that Url cannot parse, becomes a null Url, which the overload above turns
 * into a null redirect, so callers get no UnableToParseException from here.
 */
fun parseHomeRedirectFromDeepLink(deepLink: String?): HomeRedirect? {
    return parseHomeRedirectFromDeepLink(
        deepLink?.let {
            try {
                Url.parseOrThrowUnableToParse(it)
            } catch (e: UnableToParseException) {
                null
            }
        }
    )
}
