/*
 * Renders the loaded coupons screen from four subclass-supplied collections: achievements, chances
 * and counters each fill a paged section with a dots indicator, and coupons fill a list container
 * or an empty placeholder. Opening ties the scroll view's decor elevation to setTopBarElevation
 * and embeds the invite button carrier. Each state update re-reads the collections and resets
 * visibility and items, and closing closes the invite container.
 */
package com.lanvovel.mellevo.ui.coupons.loaded

import android.view.View
import android.widget.ScrollView
import androidx.core.view.isVisible
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.coupons.Coupon
import com.lanvovel.mellevo.model.coupons.CouponAchievement
import com.lanvovel.mellevo.model.coupons.CouponChance
import com.lanvovel.mellevo.model.coupons.CouponCounter
import com.lanvovel.mellevo.ui.coupons.CouponsContainer
import com.lanvovel.mellevo.ui.coupons.achievements.CouponAchievementsViewPager
import com.lanvovel.mellevo.ui.coupons.chances.CouponChancesViewPager
import com.lanvovel.mellevo.ui.coupons.counters.CouponCountersViewPager
import com.lanvovel.mellevo.ui.coupons.invitebutton.InviteButtonViewCarrier
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import ic.android.ui.view.scroll.ext.setDecorElevationHandler
import ic.android.ui.viewcarrier.CarrierView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.gui.scroll.decorelevation.DecorElevationHandler
import ic.ifaces.hascount.HasCount
import ic.struct.collection.Collection
import ic.struct.collection.ext.copy.copyToList
import ic.struct.list.ext.copy.copyToKotlinMutableList

// Uses the known count when available, otherwise counts items one by one
private fun <Item> Collection<Item>.countItems(): Long {
    // HasCount collections report their count directly, while the rest are walked with forEach, so
    // each call costs a full pass.
    if (this is HasCount) return count
    var result = 0L
    forEach { result++ }
    return result
}

/**
 * With UnitState the update receives only Unit, so every update re-reads the abstract collections
 * rather than a passed-in state.
 */
abstract class CouponsLoadedViewCarrier : GenerativeViewCarrier.UnitState() {

    /* ----------------------------- Subject ----------------------------- */

    override fun initSubject() = inflateView(R.layout.coupons_loaded)

    /* ----------------------------- Views ----------------------------- */

    private val scrollView inline get() = subject.findViewById<ScrollView>(R.id.scrollView)

    /**
     * Like the other view getters, looked up with findViewById on each access instead of being
     * cached.
     */
    private val inviteButtonContainer inline get() = subject.findViewById<CarrierView>(R.id.inviteButtonContainer)

    private val achievementsLayout inline get() = subject.findViewById<View>(R.id.achievementsLayout)

    private val achievementsViewPager inline get() = subject.findViewById<CouponAchievementsViewPager>(R.id.achievementsViewPager)

    private val achievementsViewPagerIndicator inline get() = subject.findViewById<DotsIndicator>(R.id.achievementsViewPagerIndicator)

    private val chancesLayout inline get() = subject.findViewById<View>(R.id.chancesLayout)

    private val chancesViewPager inline get() = subject.findViewById<CouponChancesViewPager>(R.id.chancesViewPager)

    private val chancesViewPagerIndicator inline get() = subject.findViewById<DotsIndicator>(R.id.chancesViewPagerIndicator)

    private val countersLayout inline get() = subject.findViewById<View>(R.id.countersLayout)

    private val countersViewPager inline get() = subject.findViewById<CouponCountersViewPager>(R.id.countersViewPager)

    private val countersViewPagerIndicator inline get() = subject.findViewById<DotsIndicator>(R.id.countersViewPagerIndicator)

    private val couponsLayout inline get() = subject.findViewById<View>(R.id.couponsLayout)

    private val couponsEmptyLayout inline get() = subject.findViewById<View>(R.id.couponsEmptyLayout)

    private val couponsContainer inline get() = subject.findViewById<CouponsContainer>(R.id.couponsContainer)

    /* ----------------------------- Events+Props ----------------------------- */

    protected abstract fun setTopBarElevation(elevation: Float)

    /* ----------------------------- View carriers ----------------------------- */

    private val inviteButtonViewCarrier = object : InviteButtonViewCarrier() {
        // Forwards invite clicks from the nested carrier to this class's own abstract event.
        override fun goToInviteFriend() = this@CouponsLoadedViewCarrier.goToInviteFriend()
    }

    /* ----------------------------- Open and close ----------------------------- */

    override fun onOpen(subject: View) {
        // The handler's top-bar elevation is passed on to the subclass through setTopBarElevation.
        scrollView.setDecorElevationHandler(object : DecorElevationHandler(8f, 16f) {
            override fun setTopBarElevation(elevation: Float) = this@CouponsLoadedViewCarrier.setTopBarElevation(elevation)
            // No bottom bar is driven here, so bottom elevation values are dropped.
            override fun setBottomBarElevation(elevation: Float) {}
        })
        // Paired with close in onClose, so the nested carrier is attached and released along with
        // this one.
        inviteButtonContainer.setViewCarrier(inviteButtonViewCarrier)
    }

    override fun onUpdateState(subject: View, state: Unit, transition: Unit?) {
        // Each pager section follows one rule: zero items hide the whole section, one item shows
        // the pager without dots, and two or more show dots bound to the pager's ViewPager2. For
        // example, three achievements give a visible section, a three-page pager and a visible
        // indicator.
        if (achievements.countItems() == 0L) {
            achievementsLayout.isVisible = false
        } else {
            achievementsLayout.isVisible = true
            // The pager takes a Kotlin MutableList, so the collection is copied twice, first with
            // copyToList and then into a mutable Kotlin list.
            achievementsViewPager.setItems(achievements.copyToList().copyToKotlinMutableList())
            // countItems runs again here, which for collections without HasCount means a second
            // full pass.
            if (achievements.countItems() == 1L) {
                achievementsViewPagerIndicator.isVisible = false
            } else {
                achievementsViewPagerIndicator.isVisible = true
                achievementsViewPagerIndicator.setViewPager2(achievementsViewPager.asViewPager2)
            }
        }
        if (chances.countItems() == 0L) {
            chancesLayout.isVisible = false
        } else {
            chancesLayout.isVisible = true
            chancesViewPager.setItems(chances.copyToList().copyToKotlinMutableList())
            if (chances.countItems() == 1L) {
                chancesViewPagerIndicator.isVisible = false
            } else {
                chancesViewPagerIndicator.isVisible = true
                chancesViewPagerIndicator.setViewPager2(chancesViewPager.asViewPager2)
            }
        }
        if (counters.countItems() == 0L) {
            countersLayout.isVisible = false
        } else {
            countersLayout.isVisible = true
            countersViewPager.setItems(counters.copyToList().copyToKotlinMutableList())
            if (counters.countItems() == 1L) {
                countersViewPagerIndicator.isVisible = false
            } else {
                countersViewPagerIndicator.isVisible = true
                countersViewPagerIndicator.setViewPager2(countersViewPager.asViewPager2)
            }
        }
        // Coupons have no pager; an empty collection swaps in the placeholder instead, and the two
        // layouts are always set opposite each other.
        if (coupons.countItems() == 0L) {
            couponsLayout.isVisible = false
            couponsEmptyLayout.isVisible = true
        } else {
            couponsLayout.isVisible = true
            couponsEmptyLayout.isVisible = false
            // The container takes the copied list directly, without the mutable-list conversion
            // the pagers need.
            couponsContainer.setItems(coupons.copyToList())
        }
    }

    override fun onClose() {
        // Closes the nested invite carrier attached in onOpen.
        inviteButtonContainer.close()
    }

    /* ----------------------------- Properties ----------------------------- */

    protected abstract val achievements: Collection<CouponAchievement>

    /**
     * These collections are read on every state update, and any of them may be empty.
     */
    protected abstract val chances: Collection<CouponChance>

    protected abstract val counters: Collection<CouponCounter>

    protected abstract val coupons: Collection<Coupon>

    /* ----------------------------- Events ----------------------------- */

    protected abstract fun goToInviteFriend()

}
