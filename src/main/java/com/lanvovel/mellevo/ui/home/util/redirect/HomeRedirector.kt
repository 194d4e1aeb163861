/*
 * Declares the navigation targets a home redirect can reach; HomeRedirect subclasses call these
 * from go to perform the actual navigation.
 */
package com.lanvovel.mellevo.ui.home.util.redirect

import com.lanvovel.mellevo.ui.bonushistory.BonusHistoryTab

interface HomeRedirector {
    /**
     * Checked by InboxItemHomeRedirect after its background load, so navigation is skipped once
     * the host is no longer open.
     */
    fun isOpen(): Boolean
    fun goToChatbot(urlString: String)
    fun goToInbox()
    fun goToInboxItem(inboxItemId: String)
    fun goToWeb(urlString: String)
    fun goToArticles()
    fun goToArticle(articleId: Long)
    fun goToProfile()
    fun goToWallet()
    fun goToBonusHistory(tab: BonusHistoryTab)
    fun goToAboutCompany()
    fun goToStationsMap()
    fun goToQrScanner()
    fun goToCoupons()
    fun goToCoupon(couponId: String)
    fun goToCouponCounter(couponCounterId: String)
    fun goToCouponAchievement(couponAchievementId: String)
    fun goToCouponChance(couponChanceId: String)
    fun goToLottery()
    fun goToLotteryItem(lotteryItemId: Long)
    fun goToMarket()
    fun goToMarketOrders()
    fun goToCharity()
    fun goToCharityProject(projectId: Long)
    fun goToInviteFriend()
    fun goToPurseOrder()
    fun goToPurseBalance()
}
