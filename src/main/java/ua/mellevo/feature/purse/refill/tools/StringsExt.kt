/*
 * Builds localized AnnotatedString labels from string resources for Compose UI. Both values are
 * Composable getters, so they can only be read during composition, and they are rebuilt on every
 * read.
 */
package ua.mellevo.feature.purse.refill.tools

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
 * Joins three parts with single spaces: the localized from-label, the receiver as formatted by
 * formatQuantity, and the quantity unit.
 */
val Double.conditionLabel: AnnotatedString
    @Composable get() = buildAnnotatedString {
        append(stringResource(Res.string.purse_refill_condition_from_label))
        append(' ')
        append(formatQuantity(this@conditionLabel))
        append(' ')
        // Only the unit takes the theme's secondary color. The rest keeps the surrounding text
        // style.
        withStyle(SpanStyle(color = AppTheme.colors.secondary)) {
            append(stringResource(Res.string.purse_quantity_unit))
        }
    }

/**
 * Joins the currency label and the quantity unit with a slash, giving a price-per-unit suffix with
 * no spacing.
 */
val discountPriceUnit: AnnotatedString
    @Composable get() = buildAnnotatedString {
        append(stringResource(Res.string.currency_short_label))
        append('/')
        append(stringResource(Res.string.purse_quantity_unit))
    }
