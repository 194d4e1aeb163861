/*
 * A sealed set of effect values: a completed order with its figures, a signal that the maximum
 * quantity was reached, and a warning whose text may be absent.
 */
package ua.mellevo.feature.purse.refill

sealed interface Effect {
    data class Complete(
        val orderNumber: Long,
        val purseId: Long,
        val purseName: String,
        val discount: Double,
        val quantity: Double,
        val amount: Double,
        val finalAmount: Double,
    ) : Effect

    /**
     * Carries no data, so every use refers to one shared instance.
     */
    data object MaxQuantity : Effect

    data class ShowWarning(val message: String?) : Effect
}
