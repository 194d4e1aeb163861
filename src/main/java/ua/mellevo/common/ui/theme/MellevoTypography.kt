package ua.mellevo.common.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import mellevo.common.ui.theme.generated.resources.Res
import mellevo.common.ui.theme.generated.resources.mellevo_sans_pro_bold
import mellevo.common.ui.theme.generated.resources.mellevo_sans_pro_light
import mellevo.common.ui.theme.generated.resources.mellevo_sans_pro_medium
import mellevo.common.ui.theme.generated.resources.mellevo_sans_pro_regular
import org.jetbrains.compose.resources.Font

/**
 * Provides the factory of the app typography; AppTheme sets it to MellevoTypography.
 */
val LocalAppTypography = staticCompositionLocalOf<@Composable () -> AppTypography> {
    { AppTypography(FontFamily.Default) }
}

/**
 * AppTypography over the four Mellevo Sans Pro fonts of the theme resources.
 */
@Composable
fun MellevoTypography(): AppTypography = AppTypography(
    fontFamily = FontFamily(
        Font(Res.font.mellevo_sans_pro_light, FontWeight.Light),
        Font(Res.font.mellevo_sans_pro_regular, FontWeight.Normal),
        Font(Res.font.mellevo_sans_pro_medium, FontWeight.Medium),
        Font(Res.font.mellevo_sans_pro_bold, FontWeight.Bold),
    )
)
