/*
 * Holds the icon-and-label contents of the two action buttons on the history details screen as
 * composable lambdas with a RowScope receiver, so each can be passed directly as a button's row
 * content.
 */
package ua.mellevo.feature.certificates.details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.painterResource

import mellevo.features.certificates.generated.resources.Res
import mellevo.features.certificates.generated.resources.ic_repeat
import mellevo.features.certificates.generated.resources.ic_send

import ua.mellevo.common.ui.theme.AppTheme

internal object HistoryDetailsScreenSingletons {
    /**
     * Declared once as a val on the object, so every caller gets the same lambda instance, and the
     * 10dp spacer separates the repeat icon from its label.
     */
    internal val repeatOrderButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(resource = Res.drawable.ic_repeat),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = "Repeat order",
            style = AppTheme.typography.contentSmallBold
        )
    }

    /**
     * Uses the same layout as repeatOrderButtonContent but with the send icon, and both icons pass
     * a null contentDescription, which leaves the text as the button's only label.
     */
    internal val sendEmailButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(resource = Res.drawable.ic_send),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = "Send email",
            style = AppTheme.typography.contentSmallBold
        )
    }
}
