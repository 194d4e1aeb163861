/*
 * Holds the confirm screen state; the defaults mean an empty email, no error and confirm disabled.
 */
package ua.mellevo.feature.certificate.confirm

data class UiState(
    val emailInput: String = "",
    val emailValidationError: EmailValidationError? = null,
    val price: String = "0.00",
    val isConfirmAvailable: Boolean = false,
)
