/*
 * Lists the actions the refill screen accepts: picking a purse or condition, typing a quantity or
 * phone, switching buyer, and paying.
 */
package ua.mellevo.feature.purse.refill

sealed interface Action {
    data class SelectPurse(val purseId: Long) : Action

    data class InputQuantity(val input: String) : Action

    data class SelectCondition(val min: Double) : Action

    data class ChangeBuyingTarget(
        val isForMe: Boolean,
    ) : Action

    data class InputReceivePhone(val input: String) : Action

    data object PayTapped : Action
}
