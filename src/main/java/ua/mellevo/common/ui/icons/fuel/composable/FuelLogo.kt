/*
 * Shows a remote fuel logo in a square box whose side is size, 40 dp by default, with the image
 * filling the box. While the image loads a progress spinner is shown, and on success the loaded
 * image is drawn. If loading yields nothing or fails, the built-in FuelIcon is drawn instead.
 */
package ua.mellevo.common.ui.icons.fuel.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent

@Composable
fun FuelLogo(
    modifier: Modifier = Modifier,
    model: String?,
    fuelId: () -> Long,
    size: Dp = 40.dp,
) {
    Box(
        modifier = modifier.size(size),
        contentAlignment = Alignment.TopStart,
    ) {
        // fuelId is a lambda and is called only in the Empty or Error branch, so the id is read
        // only when the fallback icon is actually needed.
        SubcomposeAsyncImage(
            model = model,
            contentDescription = "Fuel icon",
            modifier = Modifier.fillMaxSize(),
            content = {
                val state by painter.state.collectAsState()
                when (state) {
                    is AsyncImagePainter.State.Loading -> CircularProgressIndicator()
                    is AsyncImagePainter.State.Success -> SubcomposeAsyncImageContent()
                    // No remote logo to show: fall back to the built-in fuel icon
                    AsyncImagePainter.State.Empty, is AsyncImagePainter.State.Error -> FuelIcon(Modifier, fuelId())
                }
            }
        )
    }
}
