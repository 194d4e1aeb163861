/*
 * Builds the home screen's swipeable card strip: a wallet card followed by promo banners, shown in
 * a ViewPager2. Callers push data through notifySuccess or notifyFailure. Either call first
 * touches viewPager, which finds the pager in the inflated subject, attaches the lazily built
 * adapter and applies the peeking layout, then submits a new item list. Clicks come back from the
 * adapter as lambdas that open wallet screens or, for banners, go to setOnBannerClickAction, which
 * maps each Redirect to an activity or a main-screen tab. initSubject must have produced the
 * subject before viewPager is first read.
 */
package com.lanvovel.mellevo.ui.home.button

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.home.HomeData
import com.lanvovel.mellevo.model.redirect.Redirect
import com.lanvovel.mellevo.navigat.NavigatorManager
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager
import com.lanvovel.mellevo.ui.bonushistory.BonusHistoryTab
import com.lanvovel.mellevo.ui.bonushistory.startBonusHistoryActivity
import com.lanvovel.mellevo.ui.charity.CharityActivity
import com.lanvovel.mellevo.ui.coupons.CouponsActivity
import com.lanvovel.mellevo.ui.home.HomeSecondarySectionItem
import com.lanvovel.mellevo.ui.home.adapter.OptionalButtonAdapter
import com.lanvovel.mellevo.ui.inbox.InboxActivity
import com.lanvovel.mellevo.ui.invitefriend.InviteFriendActivity
import com.lanvovel.mellevo.ui.lottery.LotteryActivity
import com.lanvovel.mellevo.ui.main.MainActivity
import com.lanvovel.mellevo.ui.market.MarketActivity
import com.lanvovel.mellevo.ui.wallet.WalletActivity
import com.lanvovel.mellevo.ui.wallet.purse.info.PurseInfoActivity
import com.lanvovel.mellevo.utils.Events
import ic.android.storage.res.getResString
import ic.android.ui.view.control.gen.BaseGenerativeViewController
import ic.util.analytics.trackEvent
import kotlinx.coroutines.runBlocking
import org.koin.mp.KoinPlatform
import ua.mellevo.common.log.logDebug
import ua.mellevo.domain.purse.model.PursesBalancesModel
import ua.mellevo.feature.purse.refill.PurseRefillComposeActivity
import ua.mellevo.platform.analytics.base.eventtracker.EventTracker

class HomeOptionalButtonViewController : BaseGenerativeViewController() {

    /**
     * Guards against attaching a second decoration. It is set inside getItemOffsets, so it only
     * turns true once RecyclerView first lays out an item, not at the moment the decoration is
     * added.
     */
    private var isItemDecorationAdded = false

    /**
     * Lazy, so the Koin lookup of EventTracker and the adapter creation wait until first use, when
     * environment is ready.
     */
    private val pagerAdapter: OptionalButtonAdapter by lazy {
        val eventTracker = KoinPlatform.getKoin().get<EventTracker>()
        OptionalButtonAdapter(
            onPurseClick = {
                logDebug { "purse click" }
                PurseInfoActivity.start(environment.context, false)
            },
            onPurseActionClick = {
                runBlocking {
                    eventTracker.trackEvent(
                        eventName = Events.FUEL_WALLET_OPENED_MAIN.eventName,
                    )
                }
                logDebug { "purse action click" }
                PurseRefillComposeActivity.start(environment.context)
            },
            onBannerClick = { redirect ->
                logDebug { "redirect: " + redirect }
                setOnBannerClickAction(redirect = redirect)
            }
        )
    }

    private val viewPager: ViewPager2 by lazy {
        // Being lazy, adapter attachment and setupViewPager run once, on the first access from
        // notifySuccess.
        subject.findViewById<ViewPager2>(R.id.viewPager).apply {
            adapter = pagerAdapter
            setupViewPager(this)
        }
    }

    override fun initSubject(): View =
        LayoutInflater
            .from(environment.context)
            .inflate(R.layout.view_pager_optional_buttons, environment.parentView, false)

    /**
     * Renders the fallback state: a wallet card with balance 0.0 and a single banner leading to
     * Market.
     */
    fun notifyFailure() {
        notifySuccess(null, null)
    }

    fun notifySuccess(
        bonusBalanceOutput: HomeData?,
        purseBalance: PursesBalancesModel?
    ) {
        // Makes sure the pager is created and wired to the adapter
        viewPager
        // The wallet card is always added first, so the pager never has fewer than one page. A
        // null purseBalance gives capacity 0.0.
        val items = buildList<HomeSecondarySectionItem> {
            add(
                HomeSecondarySectionItem.Purse(
                    title = getResString(R.string.literWallet),
                    subtitle = getResString(R.string.buyFuelWithDiscount),
                    capacity = purseBalance?.totalBalance ?: 0.0,
                    buttonLabel = getResString(R.string.replenish_wallet)
                )
            )

            // Without home data, one built-in banner pointing to Market is shown, with an empty
            // image URL.
            if (bonusBalanceOutput == null) {
                add(
                    HomeSecondarySectionItem.Banner(
                        title = getResString(R.string.homeButtonTitle),
                        subtitle = getResString(R.string.homeButtonDescription),
                        imageUrl = "",
                        redirect = Redirect.Market
                    )
                )
            } else {
                // With home data, each button becomes a banner in the same order, and null text
                // fields become empty strings. An empty buttons list leaves only the wallet card.
                addAll(
                    bonusBalanceOutput.buttons.map {
                        HomeSecondarySectionItem.Banner(
                            title = it.title ?: "",
                            subtitle = it.description ?: "",
                            imageUrl = it.imageUrl ?: "",
                            redirect = it.redirect
                        )
                    }
                )
            }
        }

        // Each call replaces the whole list, so earlier banners do not persist.
        pagerAdapter.submitList(items)
    }

    private fun setupViewPager(viewPager: ViewPager2) {
        // getDimension returns pixels already scaled for screen density, so despite the Dp suffix
        // these three values are pixels truncated by toInt.
        val nextItemVisibleDp =
            viewPager.context.resources.getDimension(R.dimen.dimen_24dp).toInt()
        val horizontalMarginDp =
            viewPager.context.resources.getDimension(R.dimen.dimen_20dp).toInt()
        val offsetDp =
            viewPager.context.resources.getDimension(R.dimen.dimen_12dp).toInt()

        // Per-page shift is twice the peek width plus the gap. At 24dp and 12dp this is 60dp in
        // pixels.
        val offsetPx: Int =
            (nextItemVisibleDp * 2 + offsetDp)

        val transformer = ViewPager2.PageTransformer { page, position ->
            viewPager.logDebug { "$page, position: " + position }
            // position is the page's distance from the current page in page widths. A page at
            // position 1 moves left by offsetPx and one at -1 moves right, pulling neighbours
            // inward so their edges show.
            page.translationX = -offsetPx * (position)
        }

        viewPager.apply {
            // Keeps up to three pages on each side laid out, so the peeking neighbours are already
            // drawn.
            offscreenPageLimit = 3
            setPageTransformer(transformer)

            if (!isItemDecorationAdded) {
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        isItemDecorationAdded = true
                        val itemPosition = parent.getChildAdapterPosition(view)

                        // With a single item, position 0 matches the first branch before the
                        // last-item check, so it gets first-item insets.
                        when (itemPosition) {
                            0 -> {
                                // First page: outer margin on the left, and peek plus gap on the
                                // right where the next page shows.
                                outRect.left = horizontalMarginDp
                                outRect.right = offsetDp + nextItemVisibleDp
                            }

                            state.itemCount - 1 -> {
                                // Last page mirrors the first, with the outer margin on the right.
                                outRect.left = offsetDp + nextItemVisibleDp
                                outRect.right = horizontalMarginDp
                            }

                            else -> {
                                outRect.left = offsetDp + nextItemVisibleDp
                                outRect.right = offsetDp + nextItemVisibleDp
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Exhaustive when over Redirect. Profile and Promos cast the context to MainActivity and
     * switch its tab, so they throw ClassCastException if the host is any other context. Market
     * and Lottery log an analytics event before opening their screen.
     */
    private fun setOnBannerClickAction(redirect: Redirect) = when (redirect) {
        Redirect.BonusHistory -> startBonusHistoryActivity(environment.context, BonusHistoryTab.Transactions)
        Redirect.BurningBonuses -> startBonusHistoryActivity(environment.context, BonusHistoryTab.Parties)
        Redirect.Profile -> NavigatorManager().getManagerMain(environment.context as MainActivity).moveFragmentTo(ResourceManager.Menu.PERSON_FRAGMENT)
        Redirect.Coupons -> CouponsActivity.start(environment.context)
        Redirect.Market -> {
            trackEvent("Home_pre_order")
            MarketActivity.start(environment.context)
        }
        Redirect.Inbox -> InboxActivity.start(environment.context)
        Redirect.InviteFriend -> InviteFriendActivity.start(environment.context)
        Redirect.Charity -> CharityActivity.start(environment.context)
        Redirect.Promos -> NavigatorManager().getManagerMain(environment.context as MainActivity).moveFragmentTo(ResourceManager.Menu.SHARES_FRAGMENT)
        Redirect.Lottery -> {
            trackEvent("Home_lottery")
            LotteryActivity.start(environment.context)
        }
        Redirect.Wallet ->  {
            WalletActivity.start(environment.context)
        }
    }
}
