/*
 * Pairs a payment message with a suspend callback that marks that message as read.
 */
package ua.mellevo.data.purse.net.model

data class SocketProcessingModel(
    val message: PursePaymentMessageNetModel,
    val markAsRead: suspend () -> Unit,
)
