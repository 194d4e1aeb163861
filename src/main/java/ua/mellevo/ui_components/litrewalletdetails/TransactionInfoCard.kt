/*
 * A card with no attributes or behaviour of its own. It shows a transaction's number, date, fuel
 * type, litres, price, discount and sum. Each property mirrors one text view. Callers assign each
 * preformatted string after construction.
 */
package ua.mellevo.ui_components.litrewalletdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ua.mellevo.ui_components.databinding.CardTransactionInfoBinding

class TransactionInfoCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : ConstraintLayout(context, attributeSet) {

    private val binding: CardTransactionInfoBinding = CardTransactionInfoBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each setter below copies only non-null strings to its text view. A null is stored but leaves
     * the previous text visible, and the empty initial values never reach the views.
     */
    var transactionNumberText: String? = ""
        set(value) {
            field = value
            value?.let { binding.tvTransactionInfoNumber.text = it }
        }
    var transactionDateText: String? = ""
        set(value) {
            field = value
            value?.let { binding.tvTransactionInfoTime.text = it }
        }
    var transactionFuelTypeText: String? = ""
        set(value) {
            field = value
            value?.let { binding.tvTransactionInfoFuelType.text = it }
        }
    var transactionLitresText: String? = ""
        set(value) {
            field = value
            value?.let { binding.tvTransactionInfoLitresAmount.text = it }
        }
    var transactionPriceText: String? = ""
        set(value) {
            field = value
            value?.let { binding.tvTransactionInfoPriceAmount.text = it }
        }
    var transactionDiscountText: String? = ""
        set(value) {
            field = value
            value?.let { binding.tvTransactionInfoDiscountAmount.text = it }
        }
    var transactionSumText: String? = ""
        set(value) {
            field = value
            value?.let { binding.tvTransactionInfoSumAmount.text = it }
        }
}
