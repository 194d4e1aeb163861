/*
 * Hosts the Compose certificates banner inside a classic Android view hierarchy. When constructed,
 * it walks the context chain to the hosting AppCompatActivity and installs that activity as the
 * view tree lifecycle owner. Content then draws the banner in the app theme and forwards each
 * click to onClickListener, which callers may set or replace at any time after inflation.
 */
package ua.mellevo.feature.wallet.widget

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.setViewTreeLifecycleOwner
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.ui.theme.AppTheme
import ua.mellevo.feature.wallet.composables.CertificatesBanner

class CertificatesBannerComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AbstractComposeView(context, attrs) {

    companion object {
        // Unwraps context wrappers until the hosting activity is found
        private fun findActivity(context: Context): AppCompatActivity? {
            // AppCompatActivity is itself a ContextWrapper, so it must be matched first; otherwise
            // recursion would skip past it into its base context.
            return when (context) {
                is AppCompatActivity -> context
                is ContextWrapper -> findActivity(context.baseContext)
                else -> null
            }
        }
    }

    init {
        // When no activity is found, the null result still reaches setViewTreeLifecycleOwner
        // unchanged.
        findActivity(context).let { activity ->
            logDebug { "find activity: $activity" }
            this@CertificatesBannerComposeView.setViewTreeLifecycleOwner(activity)
        }
    }

    /**
     * Read at click time rather than captured at composition, so assigning it later still takes
     * effect; null turns clicks into no-ops.
     */
    var onClickListener: (() -> Unit)? = null

    @Composable
    override fun Content() {
        AppTheme {
            CertificatesBanner(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp),
                onClick = {
                    onClickListener?.invoke()
                }
            )
        }
    }
}
