/*
 * Renders the screen for entering an email to confirm a certificate purchase, wiring a Koin view
 * model to a stateless layout. The public entry point reads the view model's state and turns each
 * text edit into Action.InputEmail and each button tap into Action.ConfirmTapped. It also listens
 * for Effect.Complete, which is the only way onConfirm gets called. The inner content function
 * only draws what it is given: the email field, a validation message, an info banner, the final
 * price, the confirm button and a link to the purchase rules.
 */
package ua.mellevo.feature.certificate.confirm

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
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import mellevo.features.certificate_confirm.generated.resources.Res as CertificateConfirmRes
import mellevo.features.certificate_confirm.generated.resources.ic_info_filled
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.ui.components.AppTopBar
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.certificate_buy_rules_part_1
import ua.mellevo.common.ui.localization.certificate_buy_rules_part_2
import ua.mellevo.common.ui.localization.certificate_confirm_email_hint
import ua.mellevo.common.ui.localization.certificate_confirm_email_label
import ua.mellevo.common.ui.localization.certificate_confirm_final_price_template
import ua.mellevo.common.ui.localization.certificate_confirm_info
import ua.mellevo.common.ui.localization.certificate_confirm_title
import ua.mellevo.common.ui.theme.AppTheme

/**
 * Entry point: the caller supplies only navigation callbacks, and all screen data comes from the
 * view model.
 */
@Composable
internal fun CertificateConfirmScreen(
    onNavigateUp: () -> Unit,
    onConfirm: () -> Unit,
) {
    val viewModel = koinViewModel<CertificateConfirmViewModel>()
    // The state is collected with the lifecycle, so collection pauses while the screen is below
    // STARTED and resumes with the latest value.
    val state by viewModel.state.collectAsStateWithLifecycle()

    val effectFlow = viewModel.effect
    // The effect stream is keyed on the flow instance, so the collector starts once and is
    // cancelled when the screen leaves composition. onConfirm runs only when the view model emits
    // Complete, not directly on the button tap.
    LaunchedEffect(effectFlow) {
        launch {
            effectFlow.collect { effect ->
                when (effect) {
                    is Effect.Complete -> onConfirm()
                }
            }
        }
    }

    // State fields are passed down as plain values, so the content composable holds no view model
    // reference and recomposes only from these arguments.
    CertificateConfirmContent(
        onNavigateUp = onNavigateUp,
        onEmailInput = { viewModel.processAction(Action.InputEmail(it)) },
        onConfirm = { viewModel.processAction(Action.ConfirmTapped) },
        emailInput = state.emailInput,
        price = state.price,
        emailValidationError = state.emailValidationError,
        confirmAvailable = state.isConfirmAvailable,
    )
}

/**
 * Stateless layout: the text field is controlled, showing exactly emailInput and reporting each
 * edit through onEmailInput, so typed text appears only once the caller feeds it back.
 */
@Composable
private fun CertificateConfirmContent(
    onNavigateUp: () -> Unit,
    onEmailInput: (String) -> Unit,
    onConfirm: () -> Unit,
    emailInput: String,
    price: String,
    emailValidationError: EmailValidationError?,
    confirmAvailable: Boolean,
) {
    // The requester is remembered so the same instance stays attached to the text field across
    // recompositions.
    val focusRequester = remember { FocusRequester() }
    // Effects run after composition, so the requester is already attached to the field when focus
    // is requested. This runs once on entry and opens the keyboard.
    LaunchedEffect(focusRequester) {
        focusRequester.requestFocus()
    }

    // imePadding shrinks the scaffold by the keyboard height, keeping the confirm button visible
    // while the auto-focused field has the keyboard open.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            AppTopBar(
                title = stringResource(Res.string.certificate_confirm_title),
                onBack = onNavigateUp,
            )
        },
        contentColor = AppTheme.colors.main,
    ) { scaffoldPadding ->
        Column(
            modifier = Modifier.padding(scaffoldPadding),
        ) {
            Spacer(
                Modifier.height(16.dp)
            )
            Text(
                text = stringResource(Res.string.certificate_confirm_email_label),
                modifier = Modifier.padding(horizontal = 20.dp),
                style = AppTheme.typography.contentMain,
                color = AppTheme.colors.main,
            )
            Spacer(Modifier.height(8.dp))
            // The hint and the field are stacked in the same box with the same 20dp padding, so
            // the hint sits exactly where typed text will start.
            Box(contentAlignment = Alignment.TopStart) {
                // The hint shows only while the input is empty and disappears on the first
                // character.
                if (emailInput.isEmpty()) {
                    Text(
                        text = stringResource(Res.string.certificate_confirm_email_hint),
                        modifier = Modifier.padding(horizontal = 20.dp),
                        style = AppTheme.typography.contentMainBold,
                        color = AppTheme.colors.secondary,
                    )
                }
                BasicTextField(
                    value = emailInput,
                    onValueChange = onEmailInput,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .focusRequester(focusRequester),
                    textStyle = AppTheme
                        .typography
                        .contentMainBold
                        .copy(color = AppTheme.colors.main)
                )
            }
            Spacer(Modifier.height(8.dp))
            // Each EmailValidationError value maps to its own hard-coded message in a red small
            // style.
            Text(
                text = when (emailValidationError) {
                    EmailValidationError.NO_CONTAINS_AT -> "Емейл має містити знак @"
                    EmailValidationError.INVALID -> "Не коректний емейл"
                    // With no error the text is empty but still laid out, so it keeps about one
                    // line of height and the content below does not jump when an error appears.
                    null -> ""
                },
                modifier = Modifier.padding(horizontal = 20.dp),
                style = AppTheme.typography.contentSmall,
                color = AppTheme.colors.red,
            )
            Spacer(Modifier.height(12.dp))
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .background(
                        color = AppTheme.colors.blueLight,
                        shape = RoundedCornerShape(size = 12.dp)
                    )
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Color.Unspecified turns off tinting, so the drawable keeps its own colors
                // instead of taking the content color.
                Icon(
                    painter = painterResource(CertificateConfirmRes.drawable.ic_info_filled),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
                Text(
                    text = stringResource(Res.string.certificate_confirm_info),
                    style = AppTheme.typography.contentSmall
                )
            }
            // The spacer is at least 12dp tall. Its weight lets it take leftover column space,
            // which pushes the price and button block toward the bottom on tall screens.
            Spacer(
                Modifier
                    .heightIn(min = 12.dp)
                    .weight(1f, fill = false)
            )
            Column(Modifier.padding(horizontal = 20.dp)) {
                // The price is inserted into the localized template first, then found again inside
                // the result to split the string around it.
                val priceText = stringResource(Res.string.certificate_confirm_final_price_template, price)
                Text(
                    text = buildAnnotatedString {
                        // Example: if the resolved text is "Total 500 UAH" and price is "500",
                        // "Total " stays regular and "500 UAH" becomes bold. If price is empty,
                        // substringBefore returns an empty string and substringAfter returns the
                        // whole text, so everything becomes bold.
                        append(priceText.substringBefore(price))
                        // The bold span covers the price and everything after it, not just the
                        // price.
                        withStyle(SpanStyle(fontWeight = FontWeight.W700)) {
                            append(price)
                            append(priceText.substringAfter(price))
                        }
                    },
                    style = AppTheme.typography.contentSmall,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
                Spacer(Modifier.height(16.dp))
                // confirmAvailable only changes the container color. Taps are forwarded to
                // onConfirm whether or not it is available.
                FilledTonalButton(
                    onClick = onConfirm,
                    modifier = Modifier.fillMaxWidth().heightIn(min = 50.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.filledTonalButtonColors(
                        containerColor = if (confirmAvailable) {
                            AppTheme.colors.main
                        } else {
                            AppTheme.colors.secondary
                        },
                        contentColor = AppTheme.colors.white
                    ),
                ) {
                    // The button label is hard-coded here rather than read from the string
                    // resources like the other texts.
                    Text(
                        text = "Підтвердити і закрити",
                    )
                }
                Text(
                    text = stringResource(Res.string.certificate_buy_rules_part_1),
                    style = AppTheme.typography.contentMini,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                )
                // The handler is read from the composition here because the click lambda runs
                // outside composition and cannot read CompositionLocals itself.
                val uriHandler = LocalUriHandler.current
                Text(
                    text = stringResource(Res.string.certificate_buy_rules_part_2),
                    style = AppTheme.typography.contentMiniBold,
                    color = AppTheme.colors.brand,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = MutableInteractionSource(),
                            indication = null,
                        ) {
                            // Clicking the rules text logs a debug line and then opens a fixed
                            // address through the platform URI handler. indication = null means
                            // the click shows no ripple.
                            logDebug { "click rules" }
                            uriHandler.openUri("https://google.com")
                        }
                        .padding(bottom = 8.dp)
                )
            }


        }
    }
}
