/*
 * Holds the three text views of one bonus_transaction_item row, looked up once when the holder is
 * built so that each bind reuses them.
 */
package com.lanvovel.mellevo.ui.bonushistory.transactions.details.recycler

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvovel.mellevo.R

internal class BonusTransactionDetailsViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val itemNameTextView: TextView = view.findViewById(R.id.itemNameTextView)
    val amountTextView: TextView = view.findViewById(R.id.amountTextView)
    val bonusAmountTextView: TextView = view.findViewById(R.id.bonusAmountTextView)
}
