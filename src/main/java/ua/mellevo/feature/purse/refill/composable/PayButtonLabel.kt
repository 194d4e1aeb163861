/*
 * Provides pay-action content as a lambda with a RowScope receiver, the receiver type of a
 * button's content slot, showing the localized pay-action string resolved during composition.
 */
package ua.mellevo.feature.purse.refill.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.purse_refill_pay_action

val payButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(Res.string.purse_refill_pay_action))
}
