/*
 * Wraps the typed recipient phone in an InputReceivePhone action for the model.
 */
package ua.mellevo.feature.purse.transfer

internal suspend fun inputReceivePhone(
    model: PurseTransferViewModel,
    phone: String,
) {
    model.processAction(Action.InputReceivePhone(phone))
}
