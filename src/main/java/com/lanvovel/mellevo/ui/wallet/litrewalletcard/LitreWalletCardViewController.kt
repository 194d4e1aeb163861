/*
 * Abstract controller that builds a LitreWalletCard view, routes its button clicks to abstract
 * callbacks for subclasses, and fills it from each LitreWalletCard state. initSubject must run
 * before onOpen and onSetState, because both use the lateinit card it creates. Each state update
 * clears and re-adds the fuel icons, replaces the transfer handler and rewrites the formatted
 * total balance.
 */
package com.lanvovel.mellevo.ui.wallet.litrewalletcard

import android.view.View

import com.lanvovel.mellevo.ui.wallet.levelcard.WalletCardsItem

import ic.android.ui.view.control.gen.BaseGenerativeSetStateViewController

import java.text.DecimalFormat

import kotlinx.coroutines.runBlocking

import com.github.michaelbull.result.getOr

import org.koin.mp.KoinPlatform

import ua.mellevo.domain.features.usecase.GetPurseTransferEnableUseCase
import ua.mellevo.resources.fuel.icons.getFuelIconRes
import ua.mellevo.ui_components.litrewalletdetails.LitreWalletCard

abstract class LitreWalletCardViewController : BaseGenerativeSetStateViewController<WalletCardsItem.LitreWalletCard>() {
    /**
     * Assigned in initSubject; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var litreWalletCard: LitreWalletCard

    /**
     * Receives true when the current state's balances list is empty.
     */
    abstract fun onTransfer(isPurseEmpty: Boolean)
    abstract fun onInfo()
    abstract fun onHistory()
    abstract fun onTopUp()

    override fun initSubject(): View {
        litreWalletCard = LitreWalletCard(context = this.environment.context).apply {
            // Blocks until the use case reports whether purse transfers are enabled; defaults to false on error
            setIsTransferEnable(runBlocking {
                KoinPlatform.getKoin().get<GetPurseTransferEnableUseCase>().invoke().getOr(false)
            })
        }
        return litreWalletCard
    }

    override fun onOpen() {
        litreWalletCard.onTopUpButtonClick = { onTopUp() }
        litreWalletCard.onInfoClicked = { onInfo() }
        litreWalletCard.onHistoryClicked = { onHistory() }
    }

    override fun onSetState(state: WalletCardsItem.LitreWalletCard) {
        cancelTasks()

        val litreWalletCardData = state.litreWalletCardData

        // Cleared first so icons from a previous state are not kept beside the new ones.
        litreWalletCard.clearFuelTypes()
        // Reassigned on every state so the empty-purse flag matches the current balances, unlike
        // the handlers set once in onOpen.
        litreWalletCard.onTransferButtonClick = { onTransfer(isPurseEmpty = litreWalletCardData.balances.isEmpty()) }

        if (litreWalletCardData.balances.isNotEmpty()) {
            // Each balance's purseId is passed as the fuel type id that selects the icon.
            litreWalletCardData.balances.forEach { fuelTypeUiModel ->
                litreWalletCard.addFuelType(
                    fuelTypeImageRes = getFuelIconRes(fuelTypeId = fuelTypeUiModel.purseId),
                    logoUrl = fuelTypeUiModel.purseLogoUrl,
                )
            }
        }
        // Always two decimals: 12.5 shows as 12.50, with DecimalFormat's default half-even
        // rounding and the default locale's decimal separator.
        litreWalletCard.availableFuel =
            DecimalFormat(/* pattern = */ "0.00").format(
                /* number = */ litreWalletCardData.totalBalance,
            )
    }
}
