/*
 * A pager of WalletCardsItem pages that uses a single view type, where each page's carrier passes
 * every user action to one of the lambdas held here. The host assigns the lambdas. The carrier
 * reads the property when the action happens, so a lambda replaced later also applies to pages
 * that already exist.
 */
package com.lanvovel.mellevo.ui.wallet.levelcard

import android.content.Context
import android.util.AttributeSet
import ic.android.ui.view.pager2.CarrierViewPager2

class LevelCardsSwipeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CarrierViewPager2.NoTypes<WalletCardsItem>(context, attrs, defStyleAttr) {

    /**
     * Every lambda is lateinit. Reading one before it is assigned throws
     * UninitializedPropertyAccessException, so the host must set all of them before any page can
     * trigger its action.
     */
    lateinit var closeAllAndGoToAuthorization: () -> Unit
    lateinit var goToAddLevelCard: () -> Unit
    lateinit var goToBonusHistory: () -> Unit
    lateinit var goToHistory: () -> Unit
    lateinit var goToInfo: () -> Unit
    lateinit var goToScardHistory: (scardNumber: String, firstName: String, lastName: String) -> Unit
    lateinit var goToScardInfo: (scardNumber: String, firstName: String, lastName: String) -> Unit
    lateinit var goToTopUp: () -> Unit
    /**
     * isPurseEmpty comes unchanged from the litre wallet card's transfer action.
     */
    lateinit var goToTransfer: (isPurseEmpty: Boolean) -> Unit
    lateinit var onSelectedServiceChanged: () -> Unit


    /**
     * itemType is always Unit because the pager has no item types. Every page gets the same kind
     * of carrier, and that carrier chooses its content for each item in
     * WalletCardsItemViewCarrier.onUpdateState.
     */
    override fun generateItemViewCarrier(itemType: Unit) = object : WalletCardsItemViewCarrier() {
        override fun closeAllAndGoToAuthorization() =
            this@LevelCardsSwipeView.closeAllAndGoToAuthorization()

        override fun goToAddLevelCard() =
            this@LevelCardsSwipeView.goToAddLevelCard()

        override fun goToBonusHistory() =
            this@LevelCardsSwipeView.goToBonusHistory()

        override fun goToHistory() =
            this@LevelCardsSwipeView.goToHistory()

        override fun goToInfo() =
            this@LevelCardsSwipeView.goToInfo()

        override fun goToScardHistory(scardNumber: String, firstName: String, lastName: String) =
            this@LevelCardsSwipeView.goToScardHistory(scardNumber, firstName, lastName)

        override fun goToScardInfo(scardNumber: String, firstName: String, lastName: String) =
            this@LevelCardsSwipeView.goToScardInfo(scardNumber, firstName, lastName)

        override fun goToTopUp() =
            this@LevelCardsSwipeView.goToTopUp()

        override fun goToTransfer(isPurseEmpty: Boolean) =
            this@LevelCardsSwipeView.goToTransfer(isPurseEmpty)

        override fun onSelectedServiceChanged() =
            this@LevelCardsSwipeView.onSelectedServiceChanged()
    }
}
