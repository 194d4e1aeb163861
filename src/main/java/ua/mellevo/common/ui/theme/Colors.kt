/*
 * Holds the app palette as a data class with defaults, converts it into a Material light scheme,
 * and provides a default instance through a composition local.
 */
package ua.mellevo.common.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app's palette, in the blues of the View screens (colors.xml); only a light set exists.
 */
data class Colors(
    val main: Color = Color(0xFF002171),
    val secondary: Color = Color(0xFF757575),
    val brand: Color = Color(0xFF0D47A1),
    val blueLight: Color = Color(0xFFECEFF1),
    val white: Color = Color(0xFFFFFFFF),
    val background: Color = Color(0xFFFFFFFF),
    val green: Color = Color(0xFF009E60),
    val red: Color = Color(0xFFD32F2F),
    val errorMain: Color = Color(0xFFD32F2F),
) {
    /**
     * Content on brand, secondary and error is white; on background and surface it is main.
     */
    fun asMaterialColorScheme(): ColorScheme = lightColorScheme(
        primary = brand,
        onPrimary = white,
        secondary = secondary,
        onSecondary = white,
        background = background,
        onBackground = main,
        surface = white,
        onSurface = main,
        error = errorMain,
        onError = white,
    )
}

/**
 * Readers of a static local are not tracked, so providing a new Colors recomposes the whole
 * subtree under the provider.
 */
val LocalColors = staticCompositionLocalOf { Colors() }
