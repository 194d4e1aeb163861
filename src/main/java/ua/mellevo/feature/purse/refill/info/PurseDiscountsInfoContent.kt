/*
 * Renders a scrollable discount table inside a Scaffold whose top bar's back button calls onClose.
 * PurseDiscountsInfoContent reads DiscountsTableUiState, using localized strings when the title or
 * description is null. It then draws a header row of condition labels and, when present, one row
 * for purse conditions and one for gas. PurseDiscountRow draws a name cell followed by one
 * equal-weight cell per discount. Columns line up only when each discount list has one entry per
 * condition in the same order, since the header row and each discount row both reserve one
 * weighted leading cell.
 */
package ua.mellevo.feature.purse.refill.info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CenterAlignedTopAppBar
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
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import ua.mellevo.common.format.format
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.back_button_gray
import ua.mellevo.common.ui.localization.fuel_wallet_label
import ua.mellevo.common.ui.localization.purse_refill_discount_info_description
import ua.mellevo.common.ui.localization.purse_refill_discount_info_fuel_label
import ua.mellevo.common.ui.localization.purse_refill_discount_info_fuel_summary
import ua.mellevo.common.ui.localization.purse_refill_discount_info_prices_title
import ua.mellevo.common.ui.theme.AppTheme
import ua.mellevo.feature.purse.refill.DiscountsTableUiState
import ua.mellevo.feature.purse.refill.tools.conditionLabel
import ua.mellevo.feature.purse.refill.tools.discountPriceUnit

@Composable
fun PurseDiscountsInfoContent(
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
    state: DiscountsTableUiState?,
) {
    // A null state still shows the top bar, the fallback texts and the prices title. The table
    // itself is drawn only when allConditions is non-null.
    Scaffold(
        modifier = modifier,
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        state?.title
                            ?: stringResource(Res.string.fuel_wallet_label).uppercase(),
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onClose) {
                        Icon(
                            painter = painterResource(Res.drawable.back_button_gray),
                            contentDescription = null,
                            modifier = Modifier.background(AppTheme.colors.background).size(48.dp),
                        )
                    }
                },
                windowInsets = WindowInsets(0, 0, 0, 0),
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
            Text(
                text = state?.description
                    ?: stringResource(Res.string.purse_refill_discount_info_description),
                color = AppTheme.colors.secondary,
                style = AppTheme.typography.contentSmall,
            )

            Spacer(Modifier.height(20.dp))

            Text(
                text = stringResource(Res.string.purse_refill_discount_info_prices_title),
                color = AppTheme.colors.main,
                style = AppTheme.typography.contentSmallBold,
            )

            // This returns from the Scaffold content lambda, so without conditions nothing below
            // the prices title is composed, not even the first divider. It also lets state be used
            // without null checks further down.
            val conditions = state?.allConditions ?: return@Scaffold

            Spacer(Modifier.height(16.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // This empty weighted cell matches the name column of PurseDiscountRow, so each
                // label sits above its discount. With three conditions, for example, the width
                // splits into four equal quarters and the first quarter stays blank.
                Spacer(Modifier.weight(1f))
                // onEach is used only for its side effect of emitting one weighted label per
                // condition, taken from condition.min.conditionLabel.
                conditions.onEach { condition ->
                    Text(
                        text = condition.min.conditionLabel,
                        modifier = Modifier.weight(1f),
                        color = AppTheme.colors.main,
                        style = AppTheme.typography.contentMini,
                    )
                }
            }

            Spacer(Modifier.height(10.dp))

            HorizontalDivider()
            // The pair is destructured into a name and discounts. A blank name makes
            // PurseDiscountRow show the fuel label and summary line instead.
            state.pursesConditions?.let { (name, discounts) ->
                PurseDiscountRow(
                    modifier = Modifier.fillMaxWidth()
                        .padding(vertical = 8.dp),
                    name = name,
                    discounts = discounts,
                )
                HorizontalDivider()
            }

            // The gas row ignores the first component and always passes the fixed name "Газ", so
            // it never shows the summary line.
            state.gasConditions?.let { (_, discounts) ->
                PurseDiscountRow(
                    modifier = Modifier.fillMaxWidth()
                        .padding(vertical = 8.dp),
                    name = "Газ",
                    discounts = discounts,
                )
                HorizontalDivider()
            }
        }
    }
}

@Composable
private fun PurseDiscountRow(
    modifier: Modifier = Modifier,
    name: String,
    discounts: List<Double?>,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A blank name, including one of only spaces, is replaced by the localized fuel label.
            Text(
                text = name.ifBlank { stringResource(Res.string.purse_refill_discount_info_fuel_label) },
                modifier = Modifier,
                color = AppTheme.colors.main,
                style = AppTheme.typography.contentMainBold,
            )
            // The summary line appears only alongside that fallback label, never under an explicit
            // name.
            if (name.isBlank()) {
                Text(
                    text = stringResource(Res.string.purse_refill_discount_info_fuel_summary),
                    color = AppTheme.colors.secondary,
                    style = AppTheme.typography.contentMini,
                )
            }
        }
        // Every entry takes one weighted cell. A null still gets an empty Spacer, so later values
        // stay under their headers. For [null, x, y], the first discount column stays blank and
        // the next two show x and y.
        discounts.onEach { discount ->
            if (discount != null) {
                Text(
                    text = buildAnnotatedString {
                        // The text is built as a minus sign, the formatted number, a space, then
                        // the price unit.
                        append('-')
                        append(discount.format())
                        append(' ')
                        // Only the unit gets the smaller secondary span style. The sign and number
                        // keep the Text's contentMainBold style and main color.
                        withStyle(
                            style = AppTheme.typography.contentMini.toSpanStyle().copy(
                                color = AppTheme.colors.secondary,
                            ),
                        ) {
                            append(discountPriceUnit)
                        }
                    },
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.main,
                    style = AppTheme.typography.contentMainBold,
                )
            } else {
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}
