/*
 * Hosts a Compose banner inside a classic View hierarchy. The host calls setData, which stores the
 * values in observable state and recomposes the banner, and assigns click listeners that the
 * banner invokes. Until setData is called, nothing is drawn.
 */
package ua.mellevo.feature.home.composable

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import ua.mellevo.common.ui.theme.AppTheme

class PurseHomeBannerComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    var onClickListener: (() -> Unit)? = null
    var onPopUpClickListener: (() -> Unit)? = null

    /**
     * Compose snapshot state, so writes from setData trigger recomposition; it stays null until
     * the first setData call.
     */
    private var dataState: Data? by mutableStateOf(null)

    @Composable
    override fun Content() {
        dataState?.let {
            AppTheme {
                PurseHomeBanner(
                    onClick = { onClickListener?.invoke() },
                    onTopUpClick = { onPopUpClickListener?.invoke() },
                    title = it.title,
                    description = it.description,
                    balance = it.quantity,
                    refillTitle = it.actionLabel,
                )
            }
        }
    }

    fun setData(title: String, description: String, actionLabel: String, quantity: Double) {
        dataState = Data(title, description, quantity, actionLabel)
    }

    private data class Data(val title: String, val description: String, val quantity: Double, val actionLabel: String)
}
