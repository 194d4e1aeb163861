/*
 * Draws one expandable question-and-answer card with a round toggle button overlapping its end
 * edge. The caller owns the expanded flag, and both the card and the button call the same onClick,
 * so either tap asks the caller to toggle and the row redraws from the new flag. The answer is
 * parsed as HTML and animated in below the title.
 */
package ua.mellevo.feature.faq.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp

import ua.mellevo.common.ui.theme.AppTheme

import unnamed.getExpandIcon

/**
 * Holds no state of its own, so a tap changes nothing on screen until the caller flips expanded
 * and recomposes.
 */
@Composable
fun FAQItemRow(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    title: String,
    body: String,
    expanded: Boolean
) {
    Box(
        modifier = modifier
    ) {
        // The 12 dp end inset leaves room for the 35 dp button, which sits at the Box's end edge
        // and so overlaps the card by 35 − 12 = 23 dp.
        ElevatedCard(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 12.dp),
            elevation = CardDefaults.elevatedCardElevation(4.dp),
            shape = RoundedCornerShape(10.dp)
        ) {
            // The 51 dp end padding keeps text clear of the 23 dp of button inside the card, with
            // 28 dp to spare.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .padding(start = 16.dp, end = 51.dp)
            ) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTheme.typography.contentMain,
                    color = AppTheme.colors.main
                )
                // Only the answer animates, with the default enter and exit transitions. The title
                // stays visible in both states.
                AnimatedVisibility(expanded) {
                    // HTML tags in body become styled spans. Plain text without markup shows
                    // unchanged.
                    Text(
                        text = AnnotatedString.fromHtml(body),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 6.dp),
                        style = AppTheme.typography.contentSmall,
                        color = AppTheme.colors.secondary
                    )
                }
            }
        }

        // Round expand button overlapping the card's end edge
        val interactionSource = remember { MutableInteractionSource() }
        // A remembered interaction source with a null indication makes the button show no ripple
        // on press.
        Surface(
            shadowElevation = 4.dp,
            shape = CircleShape,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(35.dp)
                .clickable(interactionSource, indication = null, onClick = { onClick() })
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                // The icon is rotated 180° when collapsed and 0° when expanded. A null
                // contentDescription leaves it unlabelled for accessibility services.
                Icon(
                    getExpandIcon(),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .rotate(if (!expanded) 180f else 0f),
                    contentDescription = null,
                    tint = Color.Red,
                )
            }
        }
    }
}
