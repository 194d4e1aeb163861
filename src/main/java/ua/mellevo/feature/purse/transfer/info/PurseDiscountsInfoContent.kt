/*
 * Shows a scrollable screen explaining refill discounts: a top bar with a back button, a
 * description, a prices heading and, when condition data exists, a price table. The table's header
 * row and each PurseDiscountRow split the width into equal weight-1 columns. The first column is
 * reserved for row titles, and the rest hold one cell per entry. Prices therefore line up under
 * their condition labels when each price list has one entry per condition. Missing state falls
 * back to localized strings for the title and description.
 */
package ua.mellevo.feature.purse.transfer.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ua.mellevo.common.format.format
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.fuel_wallet_label
import ua.mellevo.common.ui.localization.purse_refill_discount_info_description
import ua.mellevo.common.ui.localization.purse_refill_discount_info_fuel_label
import ua.mellevo.common.ui.localization.purse_refill_discount_info_fuel_summary
import ua.mellevo.common.ui.localization.purse_refill_discount_info_prices_title
import ua.mellevo.common.ui.theme.AppTheme
import ua.mellevo.feature.purse.refill.DiscountsTableUiState
import ua.mellevo.feature.purse.transfer.tools.conditionLabel
import ua.mellevo.feature.purse.transfer.tools.discountPriceUnit

/**
 * With infos null, the screen still shows the fallback title, the fallback description and the
 * prices heading, but no table. onClose is called only from the back button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PurseDiscountsInfoContent(
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
    infos: DiscountsTableUiState?,
) {
    // The top bar title uses infos.title when present; otherwise it uses the localized fuel wallet
    // label, uppercased.
    Scaffold(
        modifier = modifier,
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = infos?.title ?: stringResource(Res.string.fuel_wallet_label).uppercase(),
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onClose) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
            )
        },
    ) { scaffoldPadding ->
        Column(
            modifier = Modifier
                .padding(scaffoldPadding)
                .verticalScroll(rememberScrollState())
                .fillMaxSize()
                .padding(horizontal = 20.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null infos or a null description both fall back to the localized discount
            // description text.
            val description = infos?.description ?: stringResource(Res.string.purse_refill_discount_info_description)
            Text(
                text = description,
                color = AppTheme.colors.secondary,
                style = AppTheme.typography.contentSmall,
            )
            // The 20.dp gap separates the description from the prices heading; the table adds its
            // own 16.dp gap below.
            Spacer(modifier = Modifier.height(20.dp))
            val priceTitle = stringResource(Res.string.purse_refill_discount_info_prices_title)
            Text(
                text = priceTitle,
                color = AppTheme.colors.main,
                style = AppTheme.typography.contentSmallBold,
            )
            // The table, dividers and rows are emitted only when allConditions is non-null. An
            // empty list still draws a header row holding only the leading spacer, followed by the
            // divider.
            infos?.allConditions?.let { conditions ->
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // This empty weight-1 cell sits above the title column of PurseDiscountRow. It
                    // shifts each condition label over the price cell at the same index.
                    Spacer(modifier = Modifier.weight(1f))
                    conditions.forEach { condition ->
                        Text(
                            text = condition.min.conditionLabel,
                            modifier = Modifier.weight(1f),
                            color = AppTheme.colors.main,
                            style = AppTheme.typography.contentMini,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))
                HorizontalDivider()
                // pursesConditions is destructured into a title and a price list, and the title is
                // passed through as is. A blank title makes the row show the fuel label and
                // summary instead.
                infos.pursesConditions?.let { (purseTitle, prices) ->
                    PurseDiscountRow(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                        title = purseTitle,
                        prices = prices,
                    )
                    HorizontalDivider()
                }
                // This row always receives a fixed non-blank title and ignores the destructured
                // one. Because of that, it never shows the fuel summary line.
                infos.gasConditions?.let { (purseTitle, prices) ->
                    PurseDiscountRow(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                        title = "Газ",
                        prices = prices,
                    )
                    HorizontalDivider()
                }
            }
        }
    }
}

/**
 * Lays out one table row: a weight-1 title column followed by one weight-1 cell per price. The
 * prices list is in column order, and null entries leave a gap.
 */
@Composable
private fun PurseDiscountRow(
    modifier: Modifier = Modifier,
    title: String,
    prices: List<Double?>,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A blank or whitespace-only title is replaced by the localized fuel label.
            Text(
                text = title.takeIf { it.isNotBlank() } ?: stringResource(Res.string.purse_refill_discount_info_fuel_label),
                modifier = Modifier,
                color = AppTheme.colors.main,
                style = AppTheme.typography.contentMainBold,
            )
            // The summary line appears only under the fallback fuel label, never under a
            // caller-supplied title.
            if (title.isBlank()) {
                Text(
                    text = stringResource(Res.string.purse_refill_discount_info_fuel_summary),
                    color = AppTheme.colors.secondary,
                    style = AppTheme.typography.contentMini,
                )
            }
        }
        // Each entry makes exactly one cell, so columns keep their positions. For example, [1.5,
        // null, 2.0] gives three cells with the middle one empty. Cell text is a minus sign, the
        // value as formatted by format(), a space and the unit.
        prices.forEach { priceTitle ->
            if (priceTitle != null) {
                Text(
                    text = buildAnnotatedString {
                        append('-')
                        append(priceTitle.format())
                        append(' ')
                        // Only the unit takes the mini style and secondary color; the sign and
                        // number keep the cell's main bold style.
                        withStyle(AppTheme.typography.contentMini.toSpanStyle().copy(color = AppTheme.colors.secondary)) {
                            append(discountPriceUnit)
                        }
                    },
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.main,
                    style = AppTheme.typography.contentMainBold,
                )
            } else {
                // Empty cell keeps the price columns aligned
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}
