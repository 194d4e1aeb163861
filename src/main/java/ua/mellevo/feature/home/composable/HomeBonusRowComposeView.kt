/*
 * Hosts the bonus row inside a classic Android view, so view-based layouts can embed it. Callers
 * assign the two listeners and push items through setData. The items live in Compose state, so
 * each update recomposes the row inside the app theme.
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
import ua.mellevo.feature.home.BonusItemUiState

class HomeBonusRowComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * The listeners are read at click time rather than at composition, so they can be set or
     * replaced at any point. While a listener is null, its click does nothing.
     */
    var onClickListener: (() -> Unit)? = null
    var onPopUpClickListener: (() -> Unit)? = null

    /**
     * The row starts with no items, so no pages show until setData is called.
     */
    private var dataState: List<BonusItemUiState> by mutableStateOf(emptyList())

    @Composable
    override fun Content() {
        AppTheme {
            HomeBonusRow(
                onPurseClick = { onClickListener?.invoke() },
                onPurseTopUpClick = { onPopUpClickListener?.invoke() },
                items = dataState
            )
        }
    }

    /**
     * Assigning a new list here triggers recomposition of Content with the new items.
     */
    fun setData(items: List<BonusItemUiState>) {
        dataState = items
    }
}
