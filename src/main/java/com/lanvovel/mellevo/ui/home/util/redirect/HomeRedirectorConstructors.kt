/*
 * Builds a HomeRedirector from one lambda per interface method, so a caller can supply navigation
 * handlers inline without declaring a class. The returned anonymous object holds no state of its
 * own; every override forwards its arguments to the lambda of the same name, captured from this
 * function's parameters.
 */
package com.lanvovel.mellevo.ui.home.util.redirect

import com.lanvovel.mellevo.ui.bonushistory.BonusHistoryTab

/**
 * The function is named like the interface it builds so that it reads as a constructor call, which
 * is why the function-name inspection is suppressed.
 */
@Suppress("FunctionName")
internal fun HomeRedirector(
    isOpen: () -> Boolean,
    goToChatbot: (urlString: String) -> Unit,
    goToInbox: () -> Unit,
    goToInboxItem: (inboxItemId: String) -> Unit,
    goToWeb: (urlString: String) -> Unit,
    goToArticles: () -> Unit,
    goToArticle: (articleId: Long) -> Unit,
    goToProfile: () -> Unit,
    goToWallet: () -> Unit,
    goToBonusHistory: (tab: BonusHistoryTab) -> Unit,
    goToAboutCompany: () -> Unit,
    goToStationsMap: () -> Unit,
    goToQrScanner: () -> Unit,
    goToCoupons: () -> Unit,
    goToCoupon: (couponId: String) -> Unit,
    goToCouponCounter: (couponCounterId: String) -> Unit,
    goToCouponAchievement: (couponAchievementId: String) -> Unit,
    goToCouponChance: (couponChanceId: String) -> Unit,
    goToLottery: () -> Unit,
    goToLotteryItem: (lotteryItemId: Long) -> Unit,
    goToMarket: () -> Unit,
    goToMarketOrders: () -> Unit,
    goToCharity: () -> Unit,
    goToCharityProject: (projectId: Long) -> Unit,
    goToInviteFriend: () -> Unit,
    goToPurseOrder: () -> Unit,
    goToPurseBalance: () -> Unit,
): HomeRedirector = object : HomeRedirector {
    // Inside each override the bare call resolves to the captured parameter rather than to the
    // member itself, because Kotlin gives local declarations priority over members of the implicit
    // receiver; renaming a parameter so it no longer matches would make that call recurse into the
    // override.
    override fun isOpen() = isOpen()
    override fun goToArticles() = goToArticles()
    override fun goToInbox() = goToInbox()
    // Ids pass through unchanged; nothing here validates them before the caller's lambda receives
    // them.
    override fun goToInboxItem(inboxItemId: String) = goToInboxItem(inboxItemId)
    override fun goToInviteFriend() = goToInviteFriend()
    override fun goToWeb(urlString: String) = goToWeb(urlString)
    override fun goToArticle(articleId: Long) = goToArticle(articleId)
    override fun goToChatbot(urlString: String) = goToChatbot(urlString)
    override fun goToProfile() = goToProfile()
    override fun goToWallet() = goToWallet()
    override fun goToBonusHistory(tab: BonusHistoryTab) = goToBonusHistory(tab)
    override fun goToAboutCompany() = goToAboutCompany()
    override fun goToStationsMap() = goToStationsMap()
    override fun goToQrScanner() = goToQrScanner()
    override fun goToCoupons() = goToCoupons()
    override fun goToCoupon(couponId: String) = goToCoupon(couponId)
    override fun goToCouponCounter(couponCounterId: String) = goToCouponCounter(couponCounterId)
    override fun goToCouponAchievement(couponAchievementId: String) = goToCouponAchievement(couponAchievementId)
    override fun goToCouponChance(couponChanceId: String) = goToCouponChance(couponChanceId)
    override fun goToLottery() = goToLottery()
    override fun goToLotteryItem(lotteryItemId: Long) = goToLotteryItem(lotteryItemId)
    override fun goToMarket() = goToMarket()
    override fun goToMarketOrders() = goToMarketOrders()
    override fun goToCharity() = goToCharity()
    override fun goToCharityProject(projectId: Long) = goToCharityProject(projectId)
    override fun goToPurseOrder() = goToPurseOrder()
    override fun goToPurseBalance() = goToPurseBalance()
}
