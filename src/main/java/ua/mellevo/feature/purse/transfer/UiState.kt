/*
 * Immutable state of the transfer form.
 */
package ua.mellevo.feature.purse.transfer

data class UiState(
    val isPricesLoading: Boolean = false,
    val isDiscountsLoading: Boolean = false,
    val isTransferInProcess: Boolean = false,
    val isTransferAvailable: Boolean = false,
    val isBuyForMe: Boolean = true,
    val quantity: Double = 0.0,
    val quantityInput: String = "",
    val receivePhone: String = "",
    val purses: List<PurseItemUiState> = emptyList(),
    val notEnoughFuelErrorVisible: Boolean,
    val transferResult: TransferResultUiState? = null,
    val isShowInviteFriendModal: Boolean = false,
)
