/*
 * Draws a square fuel icon from a drawable that is looked up by id or by label, or shows a
 * lettered gray circle when no drawable is found. The id and label overloads only choose the
 * resource and the description, then delegate to the resource overload, which owns the layout and
 * the fallback.
 */
package ua.mellevo.common.ui.icons.fuel.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

import ua.mellevo.common.ui.icons.fuel.fuelIconById
import ua.mellevo.common.ui.icons.fuel.fuelIconByLabel

@Composable
fun FuelIcon(
    modifier: Modifier = Modifier,
    fuelId: Long,
    contentDescription: String? = null,
    size: Dp = 40.dp
) {
    // The description is passed through as given. With an unknown id and no description, the
    // fallback circle shows the fixed text instead of a letter.
    FuelIcon(
        modifier = modifier,
        size = size,
        resource = fuelIconById(fuelId),
        contentDescription = contentDescription
    )
}

@Composable
fun FuelIcon(
    modifier: Modifier = Modifier,
    fuelLabel: String,
    size: Dp = 40.dp
) {
    // The label doubles as the content description, so an unmapped label still gets a meaningful
    // fallback. For example, an unmatched "Gas" shows "G".
    FuelIcon(
        modifier = modifier,
        size = size,
        resource = fuelIconByLabel(fuelLabel),
        contentDescription = fuelLabel
    )
}

@Composable
fun FuelIcon(
    modifier: Modifier = Modifier,
    size: Dp = 40.dp,
    resource: DrawableResource?,
    contentDescription: String? = null
) {
    // The size is applied to the outer box, and both children fill it, so the image and the
    // fallback circle occupy the same bounds.
    Box(modifier = modifier.size(size)) {
        if (resource != null) {
            Image(
                painter = painterResource(resource),
                contentDescription = contentDescription,
                modifier = Modifier.fillMaxSize()
            )
        } else {
            // No icon: show the first letter of the description on a gray circle.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.Gray, shape = CircleShape),
            ) {
                // A null description, or one with no characters, falls back to the fixed text.
                val text = contentDescription?.firstOrNull()?.toString() ?: "Purse"
                Text(
                    text = text,
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = 12.sp
                )
            }
        }
    }
}
