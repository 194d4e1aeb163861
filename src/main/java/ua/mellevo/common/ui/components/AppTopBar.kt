/*
 * Renders a Material 3 center-aligned top app bar with an upper-cased title and the caller's
 * actions. A back-arrow button appears only when onBack is supplied.
 */
package ua.mellevo.common.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ua.mellevo.common.ui.icons.MellevoIcons
import ua.mellevo.common.ui.icons.filled.ArrowLeft

@Composable
fun AppTopBar(
    modifier: Modifier = Modifier,
    title: String,
    actions: @Composable RowScope.() -> Unit = {},
    onBack: (() -> Unit)? = null,
) {
    // uppercase() is locale-invariant, so a title like "Settings" shows as "SETTINGS" on every
    // device.
    CenterAlignedTopAppBar(
        title = { Text(title.uppercase()) },
        modifier = modifier,
        navigationIcon = {
            if (onBack != null) {
                // A null onBack leaves the navigation slot empty.
                IconButton(onClick = onBack) {
                    Icon(
                        imageVector = MellevoIcons.Default.ArrowLeft,
                        contentDescription = "Navigate Up",
                    )
                }
            }
        },
        actions = actions,
    )
}
