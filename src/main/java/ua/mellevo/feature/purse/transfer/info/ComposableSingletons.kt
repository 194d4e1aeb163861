/*
 * Holds one stored composable lambda inside a nested object that draws the close icon, so callers
 * can reuse that same value.
 */
@file:Suppress("PackageDirectoryMismatch")

package ua.mellevo.feature.purse.transfer.info

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import ua.mellevo.common.ui.icons.MellevoIcons
import ua.mellevo.common.ui.icons.filled.Close

object ComposableSingletons {
    @Suppress("ObjectPropertyName")
    internal object PurseDiscountsInfoContentKt {
        @Suppress("UnusedPrivateMember", "ClassName")
        internal val `lambda-1` =
            @Composable {
                Icon(
                    imageVector = MellevoIcons.Default.Close,
                    contentDescription = "Navigate Up",
                )
            }
    }
}
