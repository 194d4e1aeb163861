/*
 * Holds the purse refill screen's fixed composable pieces, a title, three icons and a zero amount
 * label, as lambdas stored in one object. Because each is a val, every caller gets the same lambda
 * instance on each recomposition instead of a new one.
 */
package ua.mellevo.feature.purse.refill

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import org.jetbrains.compose.resources.stringResource
import ua.mellevo.common.ui.icons.MellevoIcons
import ua.mellevo.common.ui.icons.filled.ArrowLeft
import ua.mellevo.common.ui.icons.filled.Contacts
import ua.mellevo.common.ui.icons.filled.InfoCircle
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.purse_refill_title
import ua.mellevo.common.ui.theme.AppTheme

@Suppress("MagicNumber")
object PurseRefillScreenSingletons {
    /**
     * Reads the localized title and upper-cases it with Kotlin's locale-independent uppercase.
     */
    internal val purseRefillTitle: @Composable () -> Unit = {
        Text(text = stringResource(Res.string.purse_refill_title).uppercase())
    }

    internal val navigateUpIcon: @Composable () -> Unit = {
        Icon(MellevoIcons.Default.ArrowLeft, contentDescription = "Navigate Up")
    }

    internal val infoIcon: @Composable () -> Unit = {
        Icon(MellevoIcons.Default.InfoCircle, contentDescription = "Info")
    }

    /**
     * Shows a fixed "0.00" that fills the full width and is aligned to the end, so it sits on the
     * right.
     */
    internal val zeroAmountText: @Composable () -> Unit = {
        Text(
            text = "0.00",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.End,
            style = AppTheme.typography.headingMedium,
        )
    }

    /**
     * Unlike the other two icons, this one sets its tint to the theme's secondary color.
     */
    internal val contactsIcon: @Composable () -> Unit = {
        Icon(
            MellevoIcons.Default.Contacts,
            contentDescription = "Contacts",
            modifier = Modifier,
            tint = AppTheme.colors.secondary,
        )
    }
}
