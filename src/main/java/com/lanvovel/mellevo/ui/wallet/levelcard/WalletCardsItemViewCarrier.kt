/*
 * Binds one wallet pager page. It inflates the page layout, and on each state update it places the
 * item into the layout's container using the controller that matches the item's kind. The three
 * controllers are created once per carrier and reused across updates. Their callbacks go to
 * abstract methods, which the subclass in LevelCardsSwipeView passes on to the host's lambdas.
 */
package com.lanvovel.mellevo.ui.wallet.levelcard

import android.view.View
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.ui.wallet.litrewalletcard.LitreWalletCardViewController
import com.lanvovel.mellevo.ui.wallet.loyaltycards.OtherCardViewController
import com.lanvovel.mellevo.ui.wallet.loyaltycards.scard.ScardViewController
import ic.android.ui.view.container.ContainerView
import ic.android.ui.viewcarrier.GenerativeViewCarrier

abstract class WalletCardsItemViewCarrier : GenerativeViewCarrier.UnitTransition<WalletCardsItem>() {

    override fun initSubject() =
        inflateView(R.layout.wallet_cards_item)

    /**
     * Looked up again on every update. The cast throws ClassCastException if the view with this id
     * is not a ContainerView.
     */
    private fun getWalletCardsItemContainerView() =
        subject.findViewById<View>(R.id.walletCardsItemContainerView) as ContainerView

    private val scardViewController = object : ScardViewController() {
        override fun closeAllAndGoToAuthorization() =
            this@WalletCardsItemViewCarrier.closeAllAndGoToAuthorization()

        override fun goToScardHistory(scardNumber: String, firstName: String, lastName: String) =
            this@WalletCardsItemViewCarrier.goToScardHistory(scardNumber, firstName, lastName)

        override fun goToScardInfo(scardNumber: String, firstName: String, lastName: String) =
            this@WalletCardsItemViewCarrier.goToScardInfo(scardNumber, firstName, lastName)

        override fun onSelectedServiceChanged() =
            this@WalletCardsItemViewCarrier.onSelectedServiceChanged()
    }

    /**
     * Receives both LevelCard and AddCard items, because onUpdateState sends here every item that
     * is neither Scard nor LitreWalletCard.
     */
    private val otherCardViewController = object : OtherCardViewController() {
        override fun goToBonusHistory() =
            this@WalletCardsItemViewCarrier.goToBonusHistory()

        override fun goToAddLevelCard() =
            this@WalletCardsItemViewCarrier.goToAddLevelCard()
    }

    /**
     * The callback names differ here: onTopUp, onTransfer, onInfo and onHistory map to goToTopUp,
     * goToTransfer, goToInfo and goToHistory.
     */
    private val litreWalletCard = object : LitreWalletCardViewController() {
        override fun onTopUp() =
            this@WalletCardsItemViewCarrier.goToTopUp()

        override fun onTransfer(isPurseEmpty: Boolean) =
            this@WalletCardsItemViewCarrier.goToTransfer(isPurseEmpty)

        override fun onInfo() =
            this@WalletCardsItemViewCarrier.goToInfo()

        override fun onHistory() =
            this@WalletCardsItemViewCarrier.goToHistory()
    }

    /**
     * The whole WalletCardsItem is passed as the controller's state, not the wrapped model, and
     * transition is unused. For example, a Scard item goes to scardViewController, while a
     * LevelCard falls through to otherCardViewController.
     */
    override fun onUpdateState(subject: View, state: WalletCardsItem, transition: Unit?) {

        if (state is WalletCardsItem.Scard) getWalletCardsItemContainerView()
            .setSetStateContentView(scardViewController, state)
        else if (state is WalletCardsItem.LitreWalletCard) getWalletCardsItemContainerView()
            .setSetStateContentView(litreWalletCard, state)
        else getWalletCardsItemContainerView()
            .setSetStateContentView(otherCardViewController, state)
    }

    protected abstract fun closeAllAndGoToAuthorization()
    protected abstract fun goToAddLevelCard()
    protected abstract fun goToBonusHistory()
    abstract fun goToHistory()
    abstract fun goToInfo()
    protected abstract fun goToScardHistory(scardNumber: String, firstName: String, lastName: String)
    protected abstract fun goToScardInfo(scardNumber: String, firstName: String, lastName: String)
    abstract fun goToTopUp()
    abstract fun goToTransfer(isPurseEmpty: Boolean)
    protected abstract fun onSelectedServiceChanged()
}
