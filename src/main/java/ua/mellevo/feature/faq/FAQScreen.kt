/*
 * Renders a help screen with a back-only top bar, a scrolling list of expandable question rows
 * ending in email, Facebook and Instagram icons, and a fixed bottom panel with a hotline phone
 * number and an email address. FAQScreen gets FAQViewModel from Koin, collects its state and
 * passes the items and an action callback to FAQContent. Row taps go back to the view model as
 * ItemTapped actions carrying the item key, while every contact tap goes straight to a lambda
 * supplied by the caller. spacedByWithFooter spaces the list and puts its last entry, the icon
 * row, against the bottom edge of the space it is given.
 */
package ua.mellevo.feature.faq

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlin.math.min
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import mellevo.features.faq.generated.resources.Res
import mellevo.features.faq.generated.resources.ic_email
import mellevo.features.faq.generated.resources.ic_facebook
import mellevo.features.faq.generated.resources.ic_instagram
import ua.mellevo.common.ui.localization.Res as CommonRes
import ua.mellevo.common.ui.localization.hotline_email
import ua.mellevo.common.ui.localization.hotline_phone_label
import ua.mellevo.common.ui.theme.AppTheme
import ua.mellevo.feature.faq.composable.FAQItemRow
import ua.mellevo.feature.faq.icons.EmailIcon
import ua.mellevo.feature.faq.icons.PhoneIcon

@Composable
fun FAQScreen(
    modifier: Modifier = Modifier,
    onNavigationUp: () -> Unit,
    onHotlinePhoneClick: () -> Unit,
    onEmailClick: (String) -> Unit,
    onInfoEmailClick: () -> Unit,
    onFacebookClick: () -> Unit,
    onInstagramClick: () -> Unit
) {
    // koinViewModel resolves the view model from Koin, scoped to the current ViewModelStoreOwner,
    // so the same instance and its expanded rows survive recomposition and configuration changes.
    val model = koinViewModel<FAQViewModel>()
    // Collection pauses while the lifecycle is below STARTED, and each new state value triggers
    // recomposition.
    val state = model.state.collectAsStateWithLifecycle()
    // Reading state.value here subscribes FAQScreen to state changes, so a new items list
    // recomposes the content below.
    val items = state.value.items

    // Every row tap reaches the view model through this lambda, so expansion is owned by
    // FAQViewModel and not held locally.
    val onAction: (Action) -> Unit = { action ->
        model.processAction(action)
    }

    FAQContent(
        onNavigationUp = onNavigationUp,
        onAction = onAction,
        onHotlinePhoneClick = onHotlinePhoneClick,
        onEmailClick = onEmailClick,
        onInfoEmailClick = onInfoEmailClick,
        onFacebookClick = onFacebookClick,
        onInstagramClick = onInstagramClick,
        items = items
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FAQContent(
    onNavigationUp: () -> Unit,
    onAction: (Action) -> Unit,
    onHotlinePhoneClick: () -> Unit,
    onEmailClick: (String) -> Unit,
    onInfoEmailClick: () -> Unit,
    onFacebookClick: () -> Unit,
    onInstagramClick: () -> Unit,
    items: List<ItemUiState>
) {
    // Read once so that the address shown in the panel and the address passed to onEmailClick are
    // always the same string.
    val infoEmail = stringResource(CommonRes.string.hotline_email)

    Column {
        // Zero window insets mean the bar adds no status-bar padding, and its height is fixed at
        // 50dp.
        CenterAlignedTopAppBar(
            title = {},
            navigationIcon = {
                IconButton(
                    onClick = onNavigationUp
                ) {
                }
            },
            windowInsets = WindowInsets(0),
            expandedHeight = 50.dp
        )
        // weight(1f) gives the list all height left over after the top bar and the bottom panel,
        // which keeps the panel at the bottom while the list scrolls within that space.
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .weight(1f),
            verticalArrangement = spacedByWithFooter(20.dp)
        ) {
            // Keying by item.key keeps each row's identity when the list changes; LazyColumn
            // throws if two items share a key.
            itemsIndexed(items, key = { _, item -> item.key }) { index, item ->
                if (index == 0) Spacer(modifier = Modifier.height(2.dp))
                FAQItemRow(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onAction.invoke(Action.ItemTapped(item.key)) },
                    title = item.title,
                    body = item.body,
                    expanded = item.isExpanded
                )
            }
            // Added after all rows so it is the last entry that spacedByWithFooter places at the
            // bottom.
            item {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp, bottom = 24.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally)
                ) {
                    // Clipping to CircleShape before clickable keeps the touch ripple circular
                    // within the 30dp icon.
                    Image(
                        painter = painterResource(Res.drawable.ic_email),
                        contentDescription = null,
                        modifier = Modifier.size(30.dp).clip(CircleShape).clickable {
                            onInfoEmailClick()
                        }
                    )
                    Image(
                        painter = painterResource(Res.drawable.ic_facebook),
                        contentDescription = null,
                        modifier = Modifier.size(30.dp).clip(CircleShape).clickable {
                            onFacebookClick()
                        }
                    )
                    Image(
                        painter = painterResource(Res.drawable.ic_instagram),
                        contentDescription = null,
                        modifier = Modifier.size(30.dp).clip(CircleShape).clickable {
                            onInstagramClick()
                        }
                    )
                }
            }
        }

        // Only the top corners are rounded, so the panel reads as a sheet rising from the bottom
        // edge.
        val cornerShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)

        val density = LocalDensity.current
        // graphicsLayer takes shadowElevation in pixels, so 16dp is converted with the current
        // density.
        val convertedShadowElevation = with(density) { 16.dp.toPx() }

        // The shadow is drawn from cornerShape in the layer, and clip then trims the content to
        // the same rounded outline.
        Box(
            modifier = Modifier.graphicsLayer(
                shadowElevation = convertedShadowElevation,
                shape = cornerShape
            ).clip(shape = cornerShape),
            contentAlignment = Alignment.TopStart
        ) {
            // background comes before padding, so the white fill also covers the 12dp padded
            // border.
            Column(
                modifier = Modifier.background(Color.White).padding(12.dp).fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(CommonRes.string.hotline_phone_label),
                    color = Color(0xFF808080),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.contentSmall
                )
                Row(
                    modifier = Modifier.clickable(interactionSource = null, indication = null) {
                        onHotlinePhoneClick()
                    },
                ) {
                    Image(
                        imageVector = PhoneIcon,
                        contentDescription = null,
                    )
                    Text(
                        text = "0 800 00 00 00",
                        modifier = Modifier.padding(start = 10.dp),
                        color = Color.Black,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.contentSmall
                    )
                }
                Row(
                    modifier = Modifier.clickable(interactionSource = null, indication = null) {
                        // Passes the resolved address, unlike the footer email icon, which calls
                        // onInfoEmailClick with no argument.
                        onEmailClick.invoke(infoEmail)
                    },
                ) {
                    Image(
                        imageVector = EmailIcon,
                        contentDescription = null,
                    )
                    Text(
                        text = infoEmail,
                        modifier = Modifier.padding(start = 10.dp),
                        color = Color.Black,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.contentSmall
                    )
                }
            }
        }
    }
}

// Spaces items like spacedBy, but pins the last item (the footer) to the bottom edge
fun spacedByWithFooter(space: Dp) = object : Arrangement.Vertical {
    // Reported spacing equals the gap used between items in arrange.
    override val spacing = space

    override fun Density.arrange(
        totalSize: Int,
        sizes: IntArray,
        outPositions: IntArray
    ) {
        // With no items there is nothing to place.
        if (sizes.isEmpty()) return

        var occupied = 0
        // Converts the gap to whole pixels; arrange is a Density extension, so roundToPx is
        // available here.
        val spacePx = space.roundToPx()
        // occupied tracks the bottom of the previous item plus its gap. With totalSize 1000, sizes
        // [300, 300, 100] and space 20px, the items land at 0, 320 and 900.
        sizes.forEachIndexed { index, it ->
            if (index == sizes.lastIndex) {
                // The last item always sits at the bottom edge, however much space is left above
                // it.
                outPositions[index] = totalSize - it
            } else {
                // Other items follow in order but are capped so that none extends past totalSize.
                // With totalSize 500 and sizes [300, 300, 100], the second item goes to 200, not
                // 320.
                outPositions[index] = min(occupied, totalSize - it)
            }
            // The gap shrinks to whatever room remains below the item, so it is 0 when the item
            // already touches the bottom edge.
            val spaceAfter = min(spacePx, totalSize - outPositions[index] - it)
            occupied = outPositions[index] + it + spaceAfter
        }
    }
}
