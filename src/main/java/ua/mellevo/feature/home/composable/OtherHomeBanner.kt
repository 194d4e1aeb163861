/*
 * Draws a tappable banner card with a title and subtitle on the left and a remotely loaded square
 * image on the right, and passes taps to onClick.
 */
package ua.mellevo.feature.home.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import ua.mellevo.common.ui.theme.AppTheme

/**
 * The caller's modifier goes only to the Card, so the caller decides the banner's size and
 * placement.
 */
@Composable
fun OtherHomeBanner(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    title: String,
    subtitle: String,
    imageUrl: String
) {
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = AppTheme.shapes.medium,
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.colors.main,
            contentColor = AppTheme.colors.white
        )
    ) {
        // fillMaxHeight makes the row as tall as the card. The text stays at the top, and the
        // image is centered vertically on its own.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxHeight()
        ) {
            Spacer(Modifier.width(16.dp))
            // weight(1f) gives the text column whatever width is left after the fixed 16 + 10 +
            // 100 + 20 = 146 dp, so long titles wrap instead of pushing the image out.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    fontSize = 19.sp,
                    style = AppTheme.typography.contentMainBold
                )
                Text(
                    text = subtitle,
                    style = AppTheme.typography.contentSmall
                )
            }

            Spacer(Modifier.width(10.dp))

            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(100.dp)
                    .align(Alignment.CenterVertically)
            )

            Spacer(Modifier.width(20.dp))
        }

    }
}
