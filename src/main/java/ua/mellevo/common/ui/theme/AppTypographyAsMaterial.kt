package ua.mellevo.common.ui.theme

import androidx.compose.material3.Typography

/**
 * Material components (buttons, fields, top bars) take the app styles closest to their roles.
 */
fun AppTypography.asMaterial(): Typography = Typography(
    headlineSmall = headingRegular,
    titleLarge = headingMedium,
    titleMedium = contentMainBold,
    titleSmall = contentSmallBold,
    bodyLarge = contentMain,
    bodyMedium = contentSmall,
    bodySmall = contentMini,
    labelLarge = contentSmallBold,
    labelMedium = contentMiniBold,
    labelSmall = contentMini,
)
