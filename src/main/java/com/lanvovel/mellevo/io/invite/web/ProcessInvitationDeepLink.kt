/*
 * Handles an incoming deep link that may carry a referral reward code. Links that do not look like
 * reward links finish at once with a null invitation and send no request; others post the code to
 * the bonus deeplink endpoint. An error response shows the server's own message when its body is
 * JSON with a message field. A success response is mapped into an Invitation whose section string
 * picks the home screen redirect.
 */
package com.lanvovel.mellevo.io.invite.web

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.impl.socarapi.sendAuthorizedMellevoApiRequestWithLambdas
import com.lanvovel.mellevo.model.invite.Invitation
import com.lanvovel.mellevo.ui.bonushistory.BonusHistoryTab
import com.lanvovel.mellevo.ui.home.util.redirect.AboutCompanyHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.ArticlesHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.BonusHistoryHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.CharityHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.CouponsHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.InboxHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.MarketHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.ProfileHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.QrScannerHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.StationsMapHomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.WalletHomeRedirect

import ic.android.storage.res.getResString
import ic.base.throwables.UnableToParseException
import ic.ifaces.cancelable.Cancelable
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow
import ic.util.url.Url

/**
 * Returns the request's Cancelable, or null when the link was rejected locally.
 */
fun processInvitationDeepLink(
    deepLink: Url,
    onFinish: () -> Unit,
    onNotAuthorized: () -> Unit,
    onNetworkFailure: () -> Unit,
    onServerError: (message: String) -> Unit,
    onSuccess: (Invitation?) -> Unit
): Cancelable? {
    // The link passes if either its domain or its path equals reward; both must differ for it to
    // be rejected, so a link with domain reward and any path still proceeds.
    if (deepLink.domain != "reward" && deepLink.path != "reward") {
        onFinish()
        onSuccess(null)
        return null
    }
    val code = deepLink.params["code"]
    // The code query parameter is forwarded as the only field of the JSON body.
    val body = JsonObject("code" to code)
    // On success, title and message default to empty strings, image and button_text may stay null,
    // and section picks the redirect: "historyBurning" opens bonus history on the Parties tab,
    // "history" on Transactions, and an unknown or absent section leaves the redirect null.
    return sendAuthorizedMellevoApiRequestWithLambdas(
        method = "POST",
        path = "bonus/deeplink/event",
        bodyJson = body,
        onFinish = onFinish,
        onNetworkFailure = {
            onNetworkFailure()
        },
        onNotAuthorized = onNotAuthorized,
        onHttpError = { response ->
            onFinish()
            val json = try {
                // A body that is not JSON falls back to the generic server error text and returns
                // from the lambda, so the message lookup below is skipped.
                JsonObject.parseOrThrow(response.bodyAsString)
            } catch (e: UnableToParseException) {
                onServerError(getResString(R.string.serverError))
                return@sendAuthorizedMellevoApiRequestWithLambdas
            }
            val message = json.getAsStringOrNull("message")
            if (message == null) {
                onServerError(getResString(R.string.serverError))
            } else {
                onServerError(message)
            }
        },
        onSuccess = { response ->
            val json = JsonObject.parseOrThrow(response.bodyAsString)
            val invitation = Invitation(
                title = json.getAsStringOrNull("title") ?: "",
                messageHtml = json.getAsStringOrNull("message") ?: "",
                imageUrl = json.getAsStringOrNull("image"),
                okayButtonText = json.getAsStringOrNull("button_text"),
                homeRedirect = when (json.getAsStringOrNull("section")) {
                    "history" -> BonusHistoryHomeRedirect(BonusHistoryTab.Transactions)
                    "historyBurning" -> BonusHistoryHomeRedirect(BonusHistoryTab.Parties)
                    "coupons" -> CouponsHomeRedirect
                    "about" -> AboutCompanyHomeRedirect
                    "buta" -> MarketHomeRedirect
                    "blago" -> CharityHomeRedirect
                    "promos" -> ArticlesHomeRedirect
                    "wallet" -> WalletHomeRedirect
                    "inbox" -> InboxHomeRedirect
                    "profile" -> ProfileHomeRedirect
                    "map" -> StationsMapHomeRedirect
                    "pay" -> QrScannerHomeRedirect
                    else -> null
                }
            )
            onFinish()
            onSuccess(invitation)
        }
    )
}
