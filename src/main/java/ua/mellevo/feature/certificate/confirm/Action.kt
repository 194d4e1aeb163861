package ua.mellevo.feature.certificate.confirm

sealed interface Action {
    /**
     * The e-mail field changed to email.
     */
    data class InputEmail(val email: String) : Action

    data object ConfirmTapped : Action
}
