/*
 * One-off events for the FAQ screen; the ShowError message may be null.
 */
package ua.mellevo.feature.faq

sealed interface Effect {
    data class ShowError(val message: String?) : Effect
}
