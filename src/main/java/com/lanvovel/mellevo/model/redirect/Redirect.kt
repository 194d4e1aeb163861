/*
 * Defines the closed set of redirect destinations as singleton objects of a sealed class, so a
 * when over them can be exhaustive.
 */
package com.lanvovel.mellevo.model.redirect

sealed class Redirect {

    data object BonusHistory: Redirect()

    data object BurningBonuses: Redirect()

    data object Charity: Redirect()

    data object Coupons: Redirect()

    data object Inbox: Redirect()

    data object InviteFriend: Redirect()

    data object Lottery: Redirect()

    data object Market: Redirect()

    data object Profile: Redirect()

    data object Promos: Redirect()

    data object Wallet: Redirect()

    /**
     * The empty companion lets extensions be called as Redirect.fromJsonObject.
     */
    companion object

}
