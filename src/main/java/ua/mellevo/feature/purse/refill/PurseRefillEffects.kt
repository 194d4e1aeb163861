/*
 * Turns one refill Effect into a UI callback after logging it. Both warning effects go to
 * onShowWarning, and Complete is copied field by field into PurseRefillCompleteArgs for
 * onComplete.
 */
package ua.mellevo.feature.purse.refill

import kotlinx.coroutines.CoroutineScope
import ua.mellevo.common.log.logDebug

fun handleEffect(
    scope: CoroutineScope,
    effect: Effect,
    onShowWarning: (text: String?) -> Unit,
    maxQuantityErrorText: String,
    onComplete: (args: PurseRefillCompleteArgs) -> Unit,
) {
    scope.logDebug { "handle effect $effect" }
    when (effect) {
        is Effect.ShowWarning -> onShowWarning(effect.message)
        is Effect.MaxQuantity -> onShowWarning(maxQuantityErrorText)
        is Effect.Complete -> {
            val args = PurseRefillCompleteArgs(
                orderNumber = effect.orderNumber,
                purseId = effect.purseId,
                purseName = effect.purseName,
                discount = effect.discount,
                quantity = effect.quantity,
                amount = effect.amount,
                finalAmount = effect.finalAmount,
            )
            onComplete(args)
        }
    }
}
