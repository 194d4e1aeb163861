/*
 * Composable shortcuts that pick a resource from the Res holder objects through a lambda and then
 * resolve it to localized text.
 */
package ua.mellevo.common.ui.localization

import androidx.compose.runtime.Composable

import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

/**
 * block picks the resource from Res.string. formatArgs fill its placeholders in order.
 */
@Composable
inline fun stringRes(formatArgs: Array<Any>, block: (Res.string) -> StringResource): String =
    stringResource(block(Res.string), *formatArgs)

/**
 * quantity only selects the plural form and does not fill any placeholder, so a text that shows
 * the count needs it in formatArgs too, as in quantity 3 with arrayOf(3).
 */
@Composable
inline fun pluralStringRes(
    quantity: Int,
    formatArgs: Array<Any>,
    block: (Res.plurals) -> PluralStringResource
): String = pluralStringResource(block(Res.plurals), quantity, *formatArgs)
