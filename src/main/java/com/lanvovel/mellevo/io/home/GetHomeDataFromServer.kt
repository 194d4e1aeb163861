/*
 * Fetches the bonus balance from the server and maps it into HomeData for the home screen. The
 * public entry blocks on the suspend helper. The helper gets BonusNetSource from Koin and turns a
 * thrown request failure into a logged Err. On success it first stores the per-category bonus
 * payment flags, then maps level cards and buttons, and an exception during that mapping also ends
 * as an Err.
 */
package com.lanvovel.mellevo.io.home

import com.lanvovel.mellevo.io.payment.bonusvisibility.setBonusPaymentAvailableForCharity
import com.lanvovel.mellevo.io.payment.bonusvisibility.setBonusPaymentAvailableForCoffee
import com.lanvovel.mellevo.io.payment.bonusvisibility.setBonusPaymentAvailableForFuel
import com.lanvovel.mellevo.io.payment.bonusvisibility.setBonusPaymentAvailableForMarket
import com.lanvovel.mellevo.io.payment.bonusvisibility.setBonusPaymentAvailableForQr
import com.lanvovel.mellevo.model.home.HomeData
import com.lanvovel.mellevo.model.loyaltycard.level.LevelCard
import com.lanvovel.mellevo.model.redirect.Redirect
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.runCatching

import ic.base.throwables.IoException
import ic.network.http.HttpException

import java.math.BigDecimal

import kotlinx.coroutines.runBlocking

import org.koin.mp.KoinPlatform

import ua.mellevo.common.log.logError
import ua.mellevo.common.network.error.NotAuthorizedError
import ua.mellevo.data.bonus.remote.model.BonusBalanceButtonNetModel
import ua.mellevo.data.bonus.remote.source.BonusNetSource

/**
 * Blocks the calling thread until the request and the mapping are both done.
 */
@Throws(NotAuthorizedError::class, IoException::class, HttpException::class, InterruptedException::class)
fun getHomeDataFromServer(): Result<HomeData, Throwable> = runBlocking {
    innerGetHomeDataFromServer()
}

@Throws(NotAuthorizedError::class, IoException::class, HttpException::class)
private suspend fun innerGetHomeDataFromServer(): Result<HomeData, Throwable> {
    // This runCatching wraps an exception from balance() as an Err, which is logged here and
    // passed through unchanged by andThen.
    val response = KoinPlatform.getKoin().get<BonusNetSource>().runCatching { balance() }
        .onFailure { e -> logError(e) { "Failure to fetch bonus/balance" } }
    return response.andThen { balance ->
        runCatching {

            // Flags are written only when isEnabled is present, and a missing category counts as
            // false. Without isEnabled, earlier stored values stay. They are saved before the
            // mapping, so a later failure still leaves them updated.
            balance.isEnabled?.let { isEnabled ->
                setBonusPaymentAvailableForFuel(isEnabled.fuel ?: false)
                setBonusPaymentAvailableForCharity(isEnabled.blago ?: false)
                setBonusPaymentAvailableForQr(isEnabled.bill ?: false)
                setBonusPaymentAvailableForMarket(isEnabled.goods ?: false)
                setBonusPaymentAvailableForCoffee(isEnabled.coffee ?: false)
            }

            // Cards with isMain true sort after false ones, so a main card comes last. Every card
            // gets the account's barcode and available balance. A null available makes
            // requireNotNull throw and the whole result an Err, but an empty card list never
            // reaches that check.
            val levelCards = (balance.cards.orEmpty())
                .filterNotNull()
                .sortedBy { card -> card.isMain }
                .map { card ->
                    LevelCard(
                        number = card.number ?: "",
                        barCode = balance.number ?: "",
                        balanceUah = BigDecimal(
                            requireNotNull(balance.available) { "balance.available must be not null" }
                        ),
                        look = when (balance.scheme) {
                            // Scheme 7 gives Metro, 4 gives Captain, and any other value, null
                            // included, gives Normal, the same for every card.
                            7 -> LevelCard.Look.Metro
                            4 -> LevelCard.Look.Captain
                            else -> LevelCard.Look.Normal
                        }
                    )
                }
            // Null buttons are dropped, and a destination outside this table, null included, falls
            // back to Market, as "buta" does.
            val buttons = (balance.buttons.orEmpty())
                .filterNotNull()
                .map { button: BonusBalanceButtonNetModel ->
                    HomeData.Button(
                        title = button.title,
                        description = button.subtitle,
                        imageUrl = button.icon,
                        redirect = when (button.to) {
                            "promos" -> Redirect.Promos
                            "wallet" -> Redirect.Wallet
                            "referral" -> Redirect.InviteFriend
                            "profile" -> Redirect.Profile
                            "buta" -> Redirect.Market
                            "blago" -> Redirect.Charity
                            "inbox" -> Redirect.Inbox
                            "burning" -> Redirect.BurningBonuses
                            "lottery" -> Redirect.Lottery
                            "history" -> Redirect.BonusHistory
                            "coupons" -> Redirect.Coupons
                            else -> Redirect.Market
                        }
                    )
                }

            // A missing balance shows as 0.0 instead of failing.
            HomeData(
                bonusBalance = balance.balance ?: 0.0,
                levelCards = levelCards,
                buttons = buttons
            )
        }
    }
}
