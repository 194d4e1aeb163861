package ua.mellevo.common.ui.theme

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Dark icons on light status and navigation bars when the flags are true, light icons otherwise.
 */
@Composable
fun AppearanceSystemBars(isLightStatusBars: Boolean, isLightNavigationBars: Boolean) {
    val view = LocalView.current
    if (view.isInEditMode) return
    SideEffect {
        val window = (view.context as? Activity)?.window ?: return@SideEffect
        WindowCompat.getInsetsController(window, view).apply {
            isAppearanceLightStatusBars = isLightStatusBars
            isAppearanceLightNavigationBars = isLightNavigationBars
        }
    }
}
