/*
 * Renders the certificate details page. It shows a price taken from the view model's state, a
 * scrollable body of localized text with a footer link, and a bottom action button with a wheel
 * picker that slides in above it. CertificateDetailsScreen gets the view model and passes only the
 * price down to CertificateDetailsContent. Everything else there comes from callbacks and local
 * state. The showWheel flag is shared by the action button, the picker's close label and the
 * animated picker panel, so the button works in two steps: the first tap reveals the picker and a
 * later tap confirms the picked option through onConfirm.
 */
package ua.mellevo.feature.certificatedetails

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.viewmodel.koinViewModel
import org.jetbrains.compose.resources.stringResource
import mellevo.features.certificate_details.generated.resources.Res as CertificateDetailsRes
import mellevo.features.certificate_details.generated.resources.ic_coins
import mellevo.features.certificate_details.generated.resources.img_certificates
import ua.mellevo.common.format.formatAmount
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.ui.components.AppTopBar
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.certificate_buy_rules_part_1
import ua.mellevo.common.ui.localization.certificate_buy_rules_part_2
import ua.mellevo.common.ui.localization.certificate_details_action
import ua.mellevo.common.ui.localization.certificate_details_body_footer
import ua.mellevo.common.ui.localization.certificate_details_body_part_1
import ua.mellevo.common.ui.localization.certificate_details_body_part_2
import ua.mellevo.common.ui.localization.certificate_details_body_part_2_title
import ua.mellevo.common.ui.localization.certificate_details_body_part_3
import ua.mellevo.common.ui.localization.certificate_details_body_part_3_title
import ua.mellevo.common.ui.localization.certificate_details_picker_close
import ua.mellevo.common.ui.localization.certificate_details_title
import ua.mellevo.common.ui.localization.certificates_item_price_template
import ua.mellevo.common.ui.theme.AppTheme
import ua.mellevo.feature.certificatedetails.composables.FVerticalWheelPicker
import ua.mellevo.feature.certificatedetails.composables.rememberFWheelPickerState

/**
 * Screen-level entry. onNavigateUp becomes the top bar's back action, and onConfirm receives the
 * picked option as a one-based number.
 */
@Composable
fun CertificateDetailsScreen(
    onNavigateUp: () -> Unit,
    onConfirm: (timesMax: Int) -> Unit,
) {
    // Koin resolves the view model and keeps one instance per ViewModelStoreOwner, so it outlives
    // recompositions of this screen.
    val viewModel = koinViewModel<CertificateDetailsViewModel>()

    // Collection follows the lifecycle: updates pause while the screen is below STARTED and the
    // latest value arrives when it returns. Each new price recomposes the content.
    val state by viewModel.state.collectAsStateWithLifecycle()
    CertificateDetailsContent(
        onNavigateUp = onNavigateUp,
        onConfirm = onConfirm,
        price = state.price
    )
}

/**
 * Takes no view model, so its output depends only on the price, the callbacks and its own
 * remembered state.
 */
@Composable
private fun CertificateDetailsContent(
    onNavigateUp: () -> Unit,
    onConfirm: (timesMax: Int) -> Unit,
    price: Int,
) {
    Scaffold(
        topBar = {
            AppTopBar(
                title = stringResource(Res.string.certificate_details_title),
                onBack = onNavigateUp,
            )
        },
        containerColor = AppTheme.colors.main
    ) { scaffoldPaddings ->
        Column(modifier = Modifier.padding(scaffoldPaddings)) {
            // Held with remember rather than rememberSaveable, so the picker starts closed again
            // after a configuration change.
            var showWheel by remember { mutableStateOf(false) }
            // Number of entries given to the wheel picker. If the wheel reports indexes 0 through
            // 4, confirming sends 1 through 5.
            val numberOfVariants = 5
            // One picker state is shared between the wheel, which moves it, and the action button,
            // which reads its currentIndex on confirm. It is remembered outside the animated
            // panel, so it is not recreated when the panel leaves composition.
            val wheelState = rememberFWheelPickerState()
            // Captured here because composition locals can only be read during composition, not
            // inside the click lambdas that open links.
            val uriHandler = LocalUriHandler.current

            // Weight 1 gives this box all the height the bottom button column leaves over. The
            // scrolling body and the picker overlay share this area, and the picker ends just
            // above the button.
            Box(
                modifier = Modifier
                    .weight(1f)
            ) {
                // Only the body scrolls; the button column below stays pinned whatever the text
                // length.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 20.dp)
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Image(
                        painter = painterResource(CertificateDetailsRes.drawable.img_certificates),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(200.dp)
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    // The price resource is a template, and the formatted amount fills its
                    // placeholder.
                    Text(
                        text = stringResource(
                            Res.string.certificates_item_price_template,
                            price.formatAmount()
                        ),
                        style = AppTheme.typography.headingRegular
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    // Highlighted summary row: an icon, then a label that takes the spare width
                    // through weight 1, then the formatted price pushed to the right edge.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = AppTheme.colors.blueLight,
                                shape = RoundedCornerShape(10.dp)
                            )
                            .padding(15.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        Icon(
                            painter = painterResource(CertificateDetailsRes.drawable.ic_coins),
                            contentDescription = null
                        )
                        Text(
                            text = "Вартість сертифіката",
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 8.dp),
                            style = AppTheme.typography.contentMainBold
                        )
                        Text(
                            text = "${price.formatAmount()}",
                            style = AppTheme.typography.contentMain
                        )
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                    Text(
                        text = stringResource(Res.string.certificate_details_body_part_1),
                        style = AppTheme.typography.contentMain
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(Res.string.certificate_details_body_part_2_title),
                        style = AppTheme.typography.contentMainBold
                    )
                    // Each newline-separated line of the resource becomes its own indented row, so
                    // "A\nB" draws two rows. An empty resource still yields one empty row, because
                    // split returns a single empty string.
                    for (part in stringResource(Res.string.certificate_details_body_part_2).split('\n')) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Fixed 24dp cell that reserves an indent column before each line's
                            // text.
                            Text(
                                text = "",
                                modifier = Modifier.width(24.dp),
                                textAlign = TextAlign.Center
                            )
                            Text(text = part)
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(Res.string.certificate_details_body_part_3_title),
                        style = AppTheme.typography.contentMainBold
                    )
                    // Same per-line layout as the previous list, driven by the third body
                    // resource.
                    for (part in stringResource(Res.string.certificate_details_body_part_3).split('\n')) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(
                                text = "",
                                modifier = Modifier.width(24.dp),
                                textAlign = TextAlign.Center
                            )
                            Text(text = part)
                        }
                    }
                    Spacer(modifier = Modifier.height(20.dp))

                    // Read once so both halves of the link split come from the same string.
                    val rulesString = stringResource(Res.string.certificate_details_body_footer)
                    // The last word of the footer becomes a styled link
                    val annotatedString = buildAnnotatedString {
                        // Everything before the final space stays plain. For "Read the rules" this
                        // appends "Read the", the space is added back next, and "rules" becomes
                        // the link.
                        append(rulesString.substringBeforeLast(' '))
                        append(' ')
                        // The URL annotation covers only the linked word, so the click handler can
                        // find it by character offset.
                        pushUrlAnnotation(urlAnnotation = UrlAnnotation("https://google.com"))
                        // The bold content style, recoloured with the brand colour and turned into
                        // a span style so it applies only to the appended word.
                        pushStyle(
                            AppTheme.typography.contentMainBold
                                .copy(color = AppTheme.colors.brand)
                                .toSpanStyle()
                        )
                        append(rulesString.substringAfterLast(' '))
                        // The two pops close the style and then the URL annotation, in reverse
                        // order of pushing, so anything appended later would inherit neither.
                        pop()
                        pop()
                    }
                    // onClick reports the tapped character offset. Only offsets inside the linked
                    // word carry a URL annotation, so taps on the plain text find none and do
                    // nothing.
                    ClickableText(
                        text = annotatedString,
                        style = AppTheme.typography.contentMain,
                        onClick = { offset ->
                            annotatedString
                                .getUrlAnnotations(offset, offset)
                                .firstOrNull()
                                ?.let { annotationRange ->
                                    logDebug { annotationRange.item.url }
                                    uriHandler.openUri(annotationRange.item.url)
                                }
                        }
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                }
                // Drawn after the scrolling column inside the same box, so it sits on top of the
                // body and is anchored to the box's bottom edge.
                Column(
                    modifier = Modifier.align(Alignment.BottomCenter)
                ) {
                    // Animates in and out whenever showWheel flips, and the panel's content leaves
                    // composition once hidden.
                    AnimatedVisibility(showWheel) {
                        Column(modifier = Modifier.background(AppTheme.colors.white)) {
                            Text(
                                text = stringResource(Res.string.certificate_details_picker_close),
                                modifier = Modifier
                                    .align(Alignment.End)
                                    .clickable {
                                        // Hides the picker without confirming anything.
                                        showWheel = false
                                    }
                                    .padding(horizontal = 20.dp, vertical = 8.dp)
                            )
                            // Shows numberOfVariants entries labelled by pickerItemLabel, reading
                            // and updating the shared wheelState.
                            FVerticalWheelPicker(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 20.dp),
                                count = numberOfVariants,
                                state = wheelState,
                                unfocusedCount = 2,
                                content = pickerItemLabel,
                            )
                        }
                    }
                }
            }

            // Kept outside the weighted box so it always sits at the bottom of the scaffold
            // content.
            Column(
                modifier = Modifier.padding(horizontal = 20.dp)
            ) {

                // Two-step action: when the picker is hidden the tap only reveals it; when it is
                // showing, the tap confirms.
                FilledTonalButton(
                    onClick = {
                        if (showWheel.not()) {
                            showWheel = true
                        } else {
                            // Converts the zero-based wheel index to a one-based count, so index 2
                            // is sent as 3. The picker stays visible, and any navigation is left
                            // to the caller.
                            onConfirm(wheelState.currentIndex + 1)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 50.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.filledTonalButtonColors(
                        containerColor = AppTheme.colors.main,
                        contentColor = AppTheme.colors.white
                    )
                ) {
                    Text(
                        text = stringResource(Res.string.certificate_details_action),
                        style = AppTheme.typography.contentMainBlack
                    )
                }
                // Centered, small print shown under the button.
                Text(
                    text = stringResource(Res.string.certificate_buy_rules_part_1),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.contentMini
                )
                // Tappable text with no ripple, because indication is null. A tap opens the rules
                // page through the captured uriHandler.
                Text(
                    text = stringResource(Res.string.certificate_buy_rules_part_2),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = MutableInteractionSource(),
                            indication = null
                        ) {
                            logDebug { "click rules" }
                            uriHandler.openUri("https://google.com")
                        }
                        .padding(bottom = 8.dp),
                    textAlign = TextAlign.Center,
                    color = AppTheme.colors.brand,
                    style = AppTheme.typography.contentMiniBold
                )
            }
        }

    }
}
