/*
 * Shows a fixed list of bonus transaction detail items in a RecyclerView. onCreateViewHolder
 * inflates a bonus_transaction_item row, onBindViewHolder fills its name, amount and bonus amount
 * from the item at that position, and getItemCount reports the list size. The list is taken once
 * in the constructor and never changed here.
 */
package com.lanvovel.mellevo.ui.bonushistory.transactions.details.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.bonuses.BonusTransaction
import ic.android.storage.res.getResString
import ic.struct.list.List
import ic.util.text.number.formatNumber
import java.util.Locale

internal class BonusTransactionDetailsAdapter(
    private val bonusTransactionDetailsList: List<BonusTransaction.Details.Item>
) : RecyclerView.Adapter<BonusTransactionDetailsViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BonusTransactionDetailsViewHolder {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.bonus_transaction_item, viewGroup, false)
        return BonusTransactionDetailsViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: BonusTransactionDetailsViewHolder, position: Int) {
        val bonusTransactionDetailsItem = bonusTransactionDetailsList[position]
        viewHolder.itemNameTextView.text = bonusTransactionDetailsItem.name
        viewHolder.amountTextView.text = "${bonusTransactionDetailsItem.amountUah.formatNumber("#.##", Locale.getDefault(), ' ')} ${getResString(R.string.uah)}"

        // The comparisons use compareTo, so a zero of any scale, such as 0.00, falls to the last
        // branch.
        if (bonusTransactionDetailsItem.bonusAmountUah > 0.toBigDecimal()) {
            viewHolder.bonusAmountTextView.text = "${bonusTransactionDetailsItem.bonusAmountUah.formatNumber("#.##", Locale.getDefault(), ' ')} ${getResString(R.string.uah)}"
            viewHolder.bonusAmountTextView.setTextColor(0xFF00D26A.toInt())
        } else if (bonusTransactionDetailsItem.bonusAmountUah < 0.toBigDecimal()) {
            // The minus is added by hand as "- ": for -12.5 the value is negated to 12.5,
            // formatted, then shown after the prefix.
            viewHolder.bonusAmountTextView.text = "- ${(-bonusTransactionDetailsItem.bonusAmountUah).formatNumber("#.##", Locale.getDefault(), ' ')} ${getResString(R.string.uah)}"
            viewHolder.bonusAmountTextView.setTextColor(0xFFE0052C.toInt())
        } else {
            viewHolder.bonusAmountTextView.text = "0 ${getResString(R.string.uah)}"
            viewHolder.bonusAmountTextView.setTextColor(0xFF929292.toInt())
        }
    }

    override fun getItemCount() = bonusTransactionDetailsList.count.toInt()
}
