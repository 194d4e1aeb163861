/*
 * Applies one light flag to both system bar appearance arguments.
 */
package ua.mellevo.common.ui.theme

import androidx.compose.runtime.Composable

@Composable
fun AppearanceSystemBars(isLight: Boolean) {
    AppearanceSystemBars(isLight, isLight)
}
