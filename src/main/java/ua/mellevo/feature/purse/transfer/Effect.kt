/*
 * Defines the outcomes the transfer flow emits. These are validation or message errors, a
 * maximum-quantity notice, and a completed order summary. Because the interface is sealed, a
 * `when` over it can be exhaustive.
 */
package ua.mellevo.feature.purse.transfer

sealed interface Effect {
    /**
     * Nests every error under one sealed type, so callers can handle all errors in one branch. The
     * message carried by Message and MessageWithExit may be null.
     */
    sealed interface ShowError : Effect {
        data object PhoneIsEmpty : ShowError
        data object TransferToYourself : ShowError
        data object QuantityIsEmpty : ShowError
        data object QuantityMinimum : ShowError
        data object NoSelectedFuel : ShowError
        data class Message(val message: String?) : ShowError
        data class MessageWithExit(val message: String?) : ShowError
    }

    data object MaxQuantity : Effect
    /**
     * Carries the finished order's figures as given. Nothing in this type computes finalAmount
     * from amount and discount.
     */
    data class Complete(
        val orderNumber: Long,
        val purseId: Long,
        val purseName: String,
        val discount: Double,
        val quantity: Double,
        val amount: Double,
        val finalAmount: Double,
    ) : Effect
}
