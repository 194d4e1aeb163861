/*
 * A single tab that tints its background white when selected and gray otherwise. A tap flips the
 * selection and reports the tab's index through a callback. Nothing here clears the other tabs, so
 * the caller must keep selections exclusive.
 */
package ua.mellevo.ui_components.litrewalletdetails

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ua.mellevo.ui_components.R
import ua.mellevo.ui_components.databinding.ItemTabTransactionsBinding

class TransactionsTabItem @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : ConstraintLayout(context, attributeSet) {

    private val binding: ItemTabTransactionsBinding = ItemTabTransactionsBinding.inflate(LayoutInflater.from(context), this)

    var isTabSelected: Boolean = false
        set(value) {
            field = value
            // For example, true gives a white tint and false gives a gray one. The tint replaces
            // any tint from the layout.
            val bgColor = if (value) { R.color.white } else { R.color.gray }
            binding.vItemTabTransactionsBg.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@TransactionsTabItem.context,
                    bgColor,
                ),
            )
        }

    /**
     * Used only for the click callback.
     */
    var tabIndex: Int? = null

    var onTabClick: (Int) -> Unit = {}

    init {
        binding.clTabTransactions.setOnClickListener {
            // The toggle runs before the callback, so the handler already sees the new state, and
            // tapping a selected tab deselects it.
            isTabSelected = !isTabSelected
            // With no index assigned, the tab reports 0, the same value as a tab whose index is 0.
            onTabClick(tabIndex ?: 0)
        }
        initAttributes(attributeSet)
    }

    /**
     * Declared after init, so this initializer runs once the attribute text is applied and resets
     * only the backing field.
     */
    var tabText: String? = ""
        set(value) {
            field = value
            value?.let { binding.tvItemTabTransactions.text = it }
        }

    private fun initAttributes(attributeSet: AttributeSet?) {
        with(context) {
            attributeSet?.let { a ->
                with(obtainStyledAttributes(a, R.styleable.TransactionsTabItem)) {
                    tabText = getString(R.styleable.TransactionsTabItem_tti_text)
                    // With attributes present, the setter runs even for the default false, so the
                    // gray tint is applied at inflation.
                    isTabSelected = getBoolean(R.styleable.TransactionsTabItem_tti_is_selected, false)
                    recycle()
                }
            }
        }
    }
}
