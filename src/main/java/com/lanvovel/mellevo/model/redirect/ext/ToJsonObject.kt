/*
 * Converts a Redirect to and from a JSON object whose single "type" key holds the variant's name,
 * so fromJsonObject(toJsonObject(r)) returns r for every variant.
 */
package com.lanvovel.mellevo.model.redirect.ext

import com.lanvovel.mellevo.model.redirect.Redirect

import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsStringOrNull

fun Redirect.toJsonObject(): JsonObject {
    // This when has no else branch, so adding a Redirect subclass stops compilation here until it
    // is given a name.
    val type: String = when (this) {
        Redirect.BonusHistory -> "BonusHistory"
        Redirect.BurningBonuses -> "BurningBonuses"
        Redirect.Charity -> "Charity"
        Redirect.Coupons -> "Coupons"
        Redirect.Inbox -> "Inbox"
        Redirect.InviteFriend -> "InviteFriend"
        Redirect.Lottery -> "Lottery"
        Redirect.Market -> "Market"
        Redirect.Profile -> "Profile"
        Redirect.Promos -> "Promos"
        Redirect.Wallet -> "Wallet"
    }
    return JsonObject(
        "type" to type,
    )
}

/**
 * Throws RuntimeException when getAsStringOrNull yields null for "type", or when the name matches
 * no variant.
 */
fun Redirect.Companion.fromJsonObject(jsonObject: JsonObject): Redirect {

    val type = jsonObject.getAsStringOrNull(
        key = "type",
    ) ?: throw RuntimeException("key: type")

    // Matching is exact and case-sensitive: {"type": "Wallet"} gives Redirect.Wallet, while
    // "wallet" throws.
    return when (type) {
        "BonusHistory" -> Redirect.BonusHistory
        "BurningBonuses" -> Redirect.BurningBonuses
        "Charity" -> Redirect.Charity
        "Coupons" -> Redirect.Coupons
        "Inbox" -> Redirect.Inbox
        "InviteFriend" -> Redirect.InviteFriend
        "Lottery" -> Redirect.Lottery
        "Market" -> Redirect.Market
        "Profile" -> Redirect.Profile
        "Promos" -> Redirect.Promos
        "Wallet" -> Redirect.Wallet
        else -> throw RuntimeException("type: $type")
    }
}
