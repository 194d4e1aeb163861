/*
 * Defines the closed set of user inputs the transfer screen sends: phone and quantity text, purse
 * choice, buying target, and taps.
 */
package ua.mellevo.feature.purse.transfer

sealed interface Action {
    data class InputReceivePhone(val input: String) : Action
    data class InputQuantity(val input: String) : Action
    data class SelectPurse(val purseId: Long) : Action
    data class ChangeBuyingTarget(val isForMe: Boolean) : Action
    data object PayTapped : Action
    data object HideInviteFriend : Action
}
