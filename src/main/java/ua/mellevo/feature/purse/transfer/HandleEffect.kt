/*
 * Routes each effect from the purse transfer model to the screen's callbacks and state. Message
 * errors go to the warning callback; MessageWithExit also leaves the screen. Validation errors
 * only set a string resource in shared state for the screen to render. MaxQuantity shows a text
 * the caller has already resolved. Complete is copied field by field into completion args.
 */
package ua.mellevo.feature.purse.transfer

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.StringResource
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.purse_transfer_error_no_selected_fuel
import ua.mellevo.common.ui.localization.purse_transfer_error_phone_is_empty
import ua.mellevo.common.ui.localization.purse_transfer_error_quantity_is_empty
import ua.mellevo.common.ui.localization.purse_transfer_error_quantity_minimum
import ua.mellevo.common.ui.localization.purse_transfer_error_transfer_to_yourself

/**
 * errorMessageRes is only ever set here and never cleared, so any reset happens elsewhere.
 */
internal suspend fun handleEffect(
    effect: Effect,
    scope: CoroutineScope,
    onShowWarning: (String?) -> Unit,
    onExit: () -> Unit,
    maxQuantityErrorText: String,
    onComplete: (result: PurseTransferCompleteArgs) -> Unit,
    errorMessageRes: MutableState<StringResource?>,
) {
    // Each effect is logged before it is dispatched.
    scope.logDebug { "handle effect $effect" }
    when (effect) {
        is Effect.ShowError -> {
            when (effect) {
                is Effect.ShowError.Message -> onShowWarning(effect.message)
                is Effect.ShowError.MessageWithExit -> {
                    // The warning is raised before onExit, in that order.
                    onShowWarning(effect.message)
                    onExit()
                }

                // The validation cases call no callback. They only replace the resource held in
                // errorMessageRes.
                Effect.ShowError.NoSelectedFuel -> errorMessageRes.value =
                    Res.string.purse_transfer_error_no_selected_fuel

                Effect.ShowError.PhoneIsEmpty -> errorMessageRes.value =
                    Res.string.purse_transfer_error_phone_is_empty

                Effect.ShowError.QuantityIsEmpty -> errorMessageRes.value =
                    Res.string.purse_transfer_error_quantity_is_empty

                Effect.ShowError.QuantityMinimum -> errorMessageRes.value =
                    Res.string.purse_transfer_error_quantity_minimum

                Effect.ShowError.TransferToYourself -> errorMessageRes.value =
                    Res.string.purse_transfer_error_transfer_to_yourself
            }
        }

        is Effect.MaxQuantity -> onShowWarning(maxQuantityErrorText)
        is Effect.Complete -> onComplete(
            PurseTransferCompleteArgs(
                orderNumber = effect.orderNumber,
                purseId = effect.purseId,
                purseName = effect.purseName,
                discount = effect.discount,
                quantity = effect.quantity,
                amount = effect.amount,
                finalAmount = effect.finalAmount,
            ),
        )
    }
}
