/*
 * User intents for the FAQ screen; ItemTapped carries the tapped item's id.
 */
package ua.mellevo.feature.faq

sealed interface Action {
    data class ItemTapped(val id: Long) : Action
}
