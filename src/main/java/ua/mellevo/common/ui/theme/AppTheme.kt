/*
 * Gives composables one entry point to the active theme, with colors and typography read from
 * composition locals and shapes taken from MaterialTheme.
 */
package ua.mellevo.common.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable

object AppTheme {
    val colors: Colors
        @Composable
        get() = LocalColors.current

    val shapes: Shapes
        @Composable
        get() = MaterialTheme.shapes

    /**
     * The local holds a factory, so each read invokes it.
     */
    val typography: AppTypography
        @Composable
        get() = LocalAppTypography.current()

}
