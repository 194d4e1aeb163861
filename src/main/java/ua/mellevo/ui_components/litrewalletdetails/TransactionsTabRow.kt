/*
 * A row that hosts a Material TabLayout and places TransactionsTabItem views into it as custom tab
 * views.
 */
package ua.mellevo.ui_components.litrewalletdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import ua.mellevo.ui_components.databinding.TabRowTransactionsBinding

class TransactionsTabRow @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : ConstraintLayout(context, attributeSet) {

    private val binding: TabRowTransactionsBinding = TabRowTransactionsBinding.inflate(LayoutInflater.from(context), this)

    fun addTab(tab: TransactionsTabItem) {
        // Appends a new tab at the end of the layout, with the given item as its whole custom
        // view.
        binding.tlTransactions.addTab(binding.tlTransactions.newTab().setCustomView(tab))
    }

    /**
     * Exposes the inner TabLayout so callers can attach selection listeners or choose tabs
     * directly.
     */
    fun getTabLayout(): TabLayout {
        return binding.tlTransactions
    }
}
