/*
 * Holds one composable banner that advertises certificates: a row with a text column on the left
 * and an image on the right. The content is built once as a private lambda and handed out through
 * a getter, so every caller receives the same instance. Because the lambda has a ColumnScope
 * receiver, it has to be invoked from inside a Column or a similar scope.
 */
package ua.mellevo.feature.wallet.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import mellevo.features.wallet.generated.resources.Res
import mellevo.features.wallet.generated.resources.img_certificates
import ua.mellevo.common.ui.theme.AppTheme

@Suppress("LongMethod")
internal object CertificatesBannerSingletons {
    private val lambda: @Composable (ColumnScope.() -> Unit) = {
        Row(
            Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            Arrangement.Start,
            Alignment.Top,
        ) {
            // weight(1f) gives this column whatever width the image leaves free, so long text
            // wraps instead of pushing the image out of the row.
            Column(
                modifier = Modifier.weight(1f),
                Arrangement.Top,
                Alignment.Start,
            ) {
                Text(
                    "Сертифікати ACME",
                    style = AppTheme.typography.contentMainBold,
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    "Найкращий подарунок",
                    style = AppTheme.typography.contentSmall,
                )
                Spacer(Modifier.height(10.dp))
                // The background is applied before the padding, so the white rounded fill also
                // covers the padding, making a pill 16dp wider on each side and 4dp taller on top
                // and bottom than the text.
                Text(
                    text = "До сертифікатів",
                    modifier = Modifier
                        .background(
                            color = AppTheme.colors.white,
                            shape = RoundedCornerShape(6.dp),
                        )
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    color = AppTheme.colors.main,
                    style = AppTheme.typography.contentSmallBold,
                )
            }

            // The end padding adds to the row's own 16dp, placing the image 36dp from the banner's
            // edge; a null contentDescription marks it as decorative for accessibility services.
            Image(
                modifier = Modifier
                    .height(76.dp)
                    .padding(end = 20.dp),
                contentDescription = null,
                painter = painterResource(Res.drawable.img_certificates),
            )
        }
    }

    /**
     * Each read returns the same stored lambda rather than building a new one.
     */
    val Lambda get() = lambda
}
