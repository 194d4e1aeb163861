package ua.mellevo.common.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A decorative icon (no content description) in the given tint.
 */
@Composable
fun Icon(imageVector: ImageVector, tint: Color, modifier: Modifier = Modifier) {
    androidx.compose.material3.Icon(
        imageVector = imageVector,
        contentDescription = null,
        modifier = modifier,
        tint = tint,
    )
}
