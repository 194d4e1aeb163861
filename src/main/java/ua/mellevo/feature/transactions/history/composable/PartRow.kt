/*
 * Draws one clickable history entry: a fuel logo, a label above a formatted amount, and a date
 * pushed to the far end of the row. Tapping anywhere in the row calls onClick.
 */
package ua.mellevo.feature.transactions.history.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ua.mellevo.common.format.format
import ua.mellevo.common.ui.icons.fuel.composable.FuelLogo
import ua.mellevo.common.ui.theme.AppTheme

@Composable
internal fun PartRow(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    label: String,
    purseId: () -> Long,
    fuelType: String?,
    date: String,
    amount: Double,
) {
    // Clickable comes before padding, so the touch area includes the 20 dp and 12 dp insets;
    // IntrinsicSize.Min fixes the row height to its tallest child's minimum height so the column
    // below has a height it can fill.
    Row(
        modifier =
            modifier
                .clickable(onClick = onClick)
                .padding(horizontal = 20.dp, vertical = 12.dp)
                .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The nullable fuelType and the purseId lambda are passed to FuelLogo unchanged, so the
        // row itself never reads the id.
        FuelLogo(
            model = fuelType,
            fuelId = purseId,
        )
        // fillMaxHeight only works because the row has an intrinsic height; with SpaceBetween the
        // label sits at the top and the amount at the bottom of that height.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = label,
                color = AppTheme.colors.main,
                style = AppTheme.typography.contentMain,
            )
            // Volume in litres
            Text(
                text = "${amount.format()} \u043b",
                color = AppTheme.colors.secondary,
                style = AppTheme.typography.contentMini,
            )
        }
        // Inside a Row, weight(1f) takes all the leftover width, so the date always lands at the
        // right edge whatever the label length.
        Spacer(Modifier.weight(1f))
        Text(
            text = date,
            color = AppTheme.colors.main,
            style = AppTheme.typography.contentMain,
        )
    }
}
