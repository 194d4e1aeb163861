/*
 * Two composable lambdas are kept as top-level values, so each is built once and the same instance
 * is reused wherever it is passed. One renders the buy button's text and the other renders each
 * wheel picker entry as a plural label.
 */
package ua.mellevo.feature.certificatedetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.certificate_buy_label
import ua.mellevo.common.ui.localization.certificate_details_picker_plurals
import ua.mellevo.common.ui.theme.AppTheme
import ua.mellevo.feature.certificatedetails.composables.FWheelPickerContentScope

@Stable
val buyButtonLabel: @Composable() ((RowScope).() -> Unit) = @Composable {
    Text(
        text = stringResource(resource = Res.string.certificate_buy_label),
    )
}

@Stable
val pickerItemLabel: @Composable() ((FWheelPickerContentScope).(Int) -> Unit) = @Composable { index ->
    Text(
        text = pluralStringResource(
            resource = Res.plurals.certificate_details_picker_plurals,
            quantity = index + 1,
            index + 1,
        ),
        style = AppTheme.typography.headingRegular,
    )
}
