/*
 * Wraps content in the app theme: it sets the system bar appearance from the dark flag, provides a
 * typography factory, and passes the colors and that typography into MaterialTheme.
 */
package ua.mellevo.common.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {

    // Built with no arguments on each composition, so darkTheme here only affects the system bars.
    val colors = Colors()

    // darkTheme = true gives isLight = false, meaning dark-theme bars.
    AppearanceSystemBars(
        isLight = !darkTheme
    )

    CompositionLocalProvider(
        LocalAppTypography provides { MellevoTypography() }
    ) {
        // MaterialTheme sits inside the provider, so LocalAppTypography.current() here reads the
        // MellevoTypography factory provided just above.
        MaterialTheme(
            colorScheme = colors.asMaterialColorScheme(),
            typography = LocalAppTypography.current().asMaterial(),
            content = content
        )
    }
}
