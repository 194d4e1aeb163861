/*
 * Renders one clickable certificate card for a given amount: a decorative image on a white rounded
 * panel, a localized price line built from the formatted amount, and a full-width buy label drawn
 * like a button. Taps anywhere on the card go to onClick, because the label has no click handler
 * of its own.
 */
package ua.mellevo.feature.certificates.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import mellevo.features.certificates.generated.resources.Res
import mellevo.features.certificates.generated.resources.img_certificates

import ua.mellevo.common.format.formatAmount
import ua.mellevo.common.ui.localization.Res as LocalizationRes
import ua.mellevo.common.ui.localization.certificate_buy_label
import ua.mellevo.common.ui.localization.certificates_item_price_template
import ua.mellevo.common.ui.theme.AppTheme

@Composable
internal fun CertificateCell(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    amount: Int,
) {
    // The Material3 Card lays its children out in a column, so the image, spacer, price line and
    // buy label stack from top to bottom.
    Card(
        modifier = modifier,
        onClick = onClick,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.blueLight),
    ) {
        // Modifier order matters here: height(105.dp) fixes the outer size first, the 4dp padding
        // leaves a margin outside the white background, and the 8dp padding insets the image
        // inside it, so the drawn image is 105 - 8 - 16 = 81dp tall.
        Image(
            painter = painterResource(Res.drawable.img_certificates),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth()
                .height(105.dp)
                .padding(4.dp)
                .background(AppTheme.colors.white, RoundedCornerShape(10.dp))
                .padding(8.dp)
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(LocalizationRes.string.certificates_item_price_template, formatAmount(amount)),
            color = AppTheme.colors.main,
            style = AppTheme.typography.contentSmallBold,
            modifier = Modifier.padding(horizontal = 8.dp)
        )
        // Applying fillMaxWidth before the padding and background makes the main-colored pill span
        // the card minus 8dp on each side, and TextAlign.Center centres the label inside it.
        Text(
            text = stringResource(LocalizationRes.string.certificate_buy_label),
            color = AppTheme.colors.white,
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.contentSmallBold,
            modifier = Modifier.fillMaxWidth()
                .padding(8.dp)
                .background(AppTheme.colors.main, RoundedCornerShape(6.dp))
                .padding(horizontal = 16.dp, vertical = 4.dp)
        )
    }
}
