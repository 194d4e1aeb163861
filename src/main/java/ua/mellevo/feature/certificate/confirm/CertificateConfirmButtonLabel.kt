/*
 * Supplies the certificate confirm button content as a Compose lambda on RowScope, showing a
 * localized label, so it fits a Material3 Button content slot directly.
 */
package ua.mellevo.feature.certificate.confirm

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.certificate_confirm_button_label

val certificateConfirmButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(Res.string.certificate_confirm_button_label))
}
