package ua.mellevo.feature.purse.refill

internal sealed interface Action {
    internal data class SelectPurse(val purseId: Long) : Action

    internal data class InputQuantity(val input: String) : Action

    /**
     * A condition tier is identified only by its min threshold.
     */
    internal data class SelectCondition(val min: Double) : Action

    internal data class ChangeBuyingTarget(
        val isForMe: Boolean,
    ) : Action

    internal data class InputReceivePhone(val input: String) : Action

    internal data object PayTapped : Action
}
