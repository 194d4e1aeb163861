/*
 * Base for home-screen redirects that can be stored in an Android Bundle, rebuilt later and run
 * against a HomeRedirector. Each subclass writes a "type" string in toBundle, and fromBundle
 * switches on that same string to pick the subclass, so the two must stay in sync. Calling go on
 * the rebuilt redirect then invokes the matching HomeRedirector navigation.
 */
package com.lanvovel.mellevo.ui.home.util.redirect

import android.os.Bundle
import com.lanvovel.mellevo.ui.bonushistory.BonusHistoryTab
import ic.base.throwables.WrongValueException

abstract class HomeRedirect {

    /**
     * Must include a "type" entry that fromBundle recognises, or rebuilding this redirect will
     * throw.
     */
    abstract fun toBundle(): Bundle

    abstract fun go(redirector: HomeRedirector)

    companion object {

        // A null bundle yields null, but a bundle without "type" fails with NullPointerException
        // and an unknown type throws WrongValueException; for example, type "Coupons" returns the
        // CouponsHomeRedirect object.
        fun fromBundle(bundle: Bundle?): HomeRedirect? {
            if (bundle == null) return null
            // Coupon detail types fall back to the coupons list when their own fromBundle returns
            // null, and BonusHistory needs a "tab" of Parties or Transactions or it throws.
            return when (val type = bundle.getString("type")!!) {
                "Chatbot" -> ChatbotHomeRedirect.fromBundle(bundle)
                "Inbox" -> InboxHomeRedirect
                "InboxItem" -> InboxItemHomeRedirect.fromBundle(bundle)
                "Redirect" -> WebHomeRedirect.fromBundle(bundle)
                "Articles" -> ArticlesHomeRedirect
                "Article" -> ArticleHomeRedirect.fromBundle(bundle)
                "Profile" -> ProfileHomeRedirect
                "Wallet" -> WalletHomeRedirect
                "BonusHistory" -> BonusHistoryHomeRedirect(
                    tab = when (val tab = bundle.getString("tab")!!) {
                        "Parties" -> BonusHistoryTab.Parties
                        "Transactions" -> BonusHistoryTab.Transactions
                        else -> throw WrongValueException.Runtime("tab: $tab")
                    }
                )
                "AboutCompany" -> AboutCompanyHomeRedirect
                "StationsMap" -> StationsMapHomeRedirect
                "QrScanner" -> QrScannerHomeRedirect
                "Coupons" -> CouponsHomeRedirect
                "CouponCounter" -> CouponCounterHomeRedirect.fromBundle(bundle) ?: CouponsHomeRedirect
                "Coupon" -> CouponHomeRedirect.fromBundle(bundle) ?: CouponsHomeRedirect
                "CouponAchievement" -> CouponAchievementHomeRedirect.fromBundle(bundle) ?: CouponsHomeRedirect
                "CouponChance" -> CouponChanceHomeRedirect.fromBundle(bundle) ?: CouponsHomeRedirect
                "Lottery" -> LotteryHomeRedirect
                "LotteryItem" -> LotteryItemHomeRedirect.fromBundle(bundle)
                "Market" -> MarketHomeRedirect
                "MarketOrders" -> MarketOrdersHomeRedirect
                "Charity" -> CharityHomeRedirect
                "CharityProject" -> CharityProjectHomeRedirect.fromBundle(bundle)
                "InviteFriend" -> InviteFriendHomeRedirect
                "PurseOrder" -> PurseOrderRedirect
                "PurseBalance" -> PurseBalanceRedirect
                else -> throw WrongValueException.Runtime("type: $type")
            }
        }

    }

}
