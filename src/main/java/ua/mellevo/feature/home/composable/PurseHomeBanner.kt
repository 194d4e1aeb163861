/*
 * Draws a home-screen card for a fuel wallet, with a text column (title, description, refill
 * label) next to a circle that animates and shows the balance. PurseHomeBanner turns the balance
 * into a full or not-full flag. It passes that flag to PurseFillAnimation, which reads one of two
 * drawable resources as bytes and gives them to Coil's async painter. The same flag picks the
 * colour of the balance text drawn over the circle. Taps on the card go to onTopUpClick, and taps
 * on the circle go to onClick.
 */
package ua.mellevo.feature.home.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import org.jetbrains.compose.resources.getDrawableResourceBytes
import org.jetbrains.compose.resources.rememberResourceEnvironment
import org.jetbrains.compose.resources.stringResource
import mellevo.features.home.generated.resources.Res as HomeRes
import mellevo.features.home.generated.resources.animated_circle_liters
import mellevo.features.home.generated.resources.animated_circle_liters_full
import ua.mellevo.common.format.format
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.fuel_wallet_label
import ua.mellevo.common.ui.localization.home_purse_banner_description
import ua.mellevo.common.ui.localization.purse_quantity_unit
import ua.mellevo.common.ui.localization.purse_refill_title
import ua.mellevo.common.ui.theme.AppTheme

@Composable
public fun PurseHomeBanner(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onTopUpClick: () -> Unit,
    title: String = stringResource(Res.string.fuel_wallet_label),
    description: String = stringResource(Res.string.home_purse_banner_description),
    refillTitle: String = stringResource(Res.string.purse_refill_title),
    balance: Double
) {
    // The circle counts as full from one unit upward: a balance of 1.0 gives true and 0.99 gives
    // false. A negative or NaN balance also gives false.
    val isCircleFull = balance >= 1.0
    // The whole card calls onTopUpClick. The circle below has its own clickable inside the card,
    // so taps on it are handled there and reach onClick instead.
    Card(
        onClick = onTopUpClick,
        modifier = modifier,
        shape = AppTheme.shapes.medium,
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.colors.main,
            contentColor = AppTheme.colors.white
        )
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the text the width left over after the fixed-size circle and the
            // 12dp spacer. Long strings are cut with an ellipsis instead of pushing the circle off
            // the card.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp)
                    .padding(top = 10.dp, bottom = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    style = AppTheme.typography.contentMainBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = description,
                    style = AppTheme.typography.contentSmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(modifier = Modifier.height(10.dp))
                // The background comes before padding, so the white rounded pill covers the
                // padding around the refill text as well.
                Text(
                    modifier = Modifier
                        .background(
                            color = AppTheme.colors.white,
                            shape = RoundedCornerShape(6.dp)
                        )
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    text = refillTitle,
                    style = AppTheme.typography.contentSmallBold,
                    color = AppTheme.colors.main,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // clip comes before clickable, so the press indication is bounded to the circle and
            // not to a square.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(onClick = onClick)
                    .align(Alignment.CenterVertically)
            ) {
                PurseFillAnimation(
                    modifier = Modifier
                        .size(width = 90.dp, height = 99.dp),
                    isFull = isCircleFull
                )

                // The balance shows the formatted number, then a space and the unit string. Only
                // the space and the unit take the smaller contentMini style.
                val balanceString = buildAnnotatedString {
                    append(format(balance))
                    withStyle(AppTheme.typography.contentMini.toSpanStyle()) {
                        append(' ')
                        append(stringResource(Res.string.purse_quantity_unit))
                    }
                }
                // On a full circle the text is white; otherwise it uses the card's main colour.
                val textColor = if (isCircleFull) AppTheme.colors.white else AppTheme.colors.main
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = balanceString,
                    style = AppTheme.typography.contentSmallBold,
                    color = textColor
                )
            }
            // Trailing gap so the circle does not touch the card's right edge.
            Spacer(modifier = Modifier.width(12.dp))
        }
    }
}

/**
 * Shows one of two animated drawables depending on isFull, with a 9dp border in the main colour.
 */
@Composable
private fun PurseFillAnimation(
    modifier: Modifier = Modifier,
    isFull: Boolean
) {
    val context = LocalContext.current
    // Holds the loaded resource bytes across recompositions. It starts as null, so the first image
    // request has no data until loading finishes.
    val img = remember { mutableStateOf<ByteArray?>(null) }
    val environment = rememberResourceEnvironment()
    // Reload the animation bytes whenever the fill state changes
    LaunchedEffect(isFull, {
        img.value = if (isFull) {
            HomeRes.drawable.animated_circle_liters_full
        } else {
            HomeRes.drawable.animated_circle_liters
        }.let { getDrawableResourceBytes(environment, it) }
    })

    Box(
        modifier = modifier
    ) {
        // The border is drawn over the image edge. A null contentDescription leaves the image out
        // of accessibility services.
        Image(
            modifier = Modifier
                .border(9.dp, AppTheme.colors.main, CircleShape)
                .align(Alignment.Center),
            painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(context)
                    .data(img.value)
                    .build()
            ),
            contentDescription = null
        )
    }
}
