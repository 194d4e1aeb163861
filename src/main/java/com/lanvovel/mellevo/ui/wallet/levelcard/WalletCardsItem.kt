/*
 * The closed set of page kinds the wallet pager can show: a level card, an add-card page, an scard
 * and a litre wallet card.
 */
package com.lanvovel.mellevo.ui.wallet.levelcard

import com.lanvovel.mellevo.ui.wallet.litrewalletcard.model.LitreWalletUiModel

sealed interface WalletCardsItem {

    class LevelCard(val levelCard: com.lanvovel.mellevo.model.loyaltycard.level.LevelCard) : WalletCardsItem
    data object AddCard : WalletCardsItem
    class Scard(val scard: com.lanvovel.mellevo.model.scard.Scard) : WalletCardsItem
    data class LitreWalletCard(val litreWalletCardData: LitreWalletUiModel) : WalletCardsItem

}
