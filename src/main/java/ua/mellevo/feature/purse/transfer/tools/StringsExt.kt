/*
 * Composable getters build styled labels for purse refill conditions and discount prices from
 * localized string resources, so they can only be read during composition.
 */
package ua.mellevo.feature.purse.transfer.tools

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import org.jetbrains.compose.resources.stringResource
import ua.mellevo.common.format.formatQuantity
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.currency_short_label
import ua.mellevo.common.ui.localization.purse_quantity_unit
import ua.mellevo.common.ui.localization.purse_refill_condition_from_label
import ua.mellevo.common.ui.theme.AppTheme

/**
 * The label is the localized from-label, a space, formatQuantity of the receiver, a space and then
 * the quantity unit. For example, 20.0 puts formatQuantity(20.0) between the two labels.
 */
val Double.conditionLabel: AnnotatedString
    @Composable get() = buildAnnotatedString {
        append(stringResource(Res.string.purse_refill_condition_from_label, *emptyArray<Any>()))
        append(' ')
        append(formatQuantity(this@conditionLabel))
        append(' ')
        // Only the unit gets the secondary color, and the rest keeps the surrounding text style.
        withStyle(SpanStyle(color = AppTheme.colors.secondary)) {
            append(stringResource(Res.string.purse_quantity_unit, *emptyArray<Any>()))
        }
    }

/**
 * Joins the currency label and the quantity unit with a slash, with no styling, to form a per-unit
 * price suffix.
 */
val discountPriceUnit: AnnotatedString
    @Composable get() = buildAnnotatedString {
        append(stringResource(Res.string.currency_short_label, *emptyArray<Any>()))
        append('/')
        append(stringResource(Res.string.purse_quantity_unit, *emptyArray<Any>()))
    }
