/*
 * Shows a list of payment methods as rows and tracks which one the user picked. setPaymentMethods
 * stores the list and shows every row unselected. Tapping a row makes its carrier call
 * notifySelected, which records the method, rebuilds every row state from the stored list, and
 * then runs the registered action.
 */
package com.lanvovel.mellevo.ui.charity.selectpaymentmethod

import android.content.Context
import android.util.AttributeSet

import com.lanvovel.mellevo.model.PaymentMethod

import ic.android.ui.viewcarrier.CarrierLinearLayout
import ic.interfaces.iterable.ext.copyConvert
import ic.struct.list.ConvertList
import ic.struct.list.List

class PaymentMethodsContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CarrierLinearLayout<PaymentMethodItemState>(context, attrs, defStyleAttr) {

    private var paymentMethods: List<PaymentMethod>? = null
    var selectedPaymentMethod: PaymentMethod? = null
        private set

    private var onPaymentMethodSelectedAction: ((PaymentMethod) -> Unit)? = null

    fun setOnPaymentMethodSelectedAction(onPaymentMethodSelectedAction: (PaymentMethod) -> Unit) {
        this.onPaymentMethodSelectedAction = onPaymentMethodSelectedAction
    }

    override fun generateItemController() = object : ItemController<PaymentMethodsItemViewCarrier>() {
        override val viewCarrier: PaymentMethodsItemViewCarrier = object : PaymentMethodsItemViewCarrier() {
            override fun notifySelected(paymentMethod: PaymentMethod) {
                selectedPaymentMethod = paymentMethod
                // Every state is rebuilt rather than two rows flipped, so the previous selection
                // clears. The !! relies on rows existing only after setPaymentMethods has stored
                // the list.
                setItems(paymentMethods!!.copyConvert {
                    PaymentMethodItemState(
                        it, it == selectedPaymentMethod
                    )
                })
                // Runs after the rows are redrawn, and only for taps on a row not already
                // selected, because the row's click handler filters repeat taps.
                onPaymentMethodSelectedAction?.invoke(paymentMethod)
            }
        }

        override fun onIndexChanged(index: Int) {}
    }

    fun setPaymentMethods(paymentMethods: List<PaymentMethod>) {
        this.paymentMethods = paymentMethods
        // A new list clears the selection without calling the action.
        selectedPaymentMethod = null
        setItems(ConvertList(paymentMethods) {
            PaymentMethodItemState(
                paymentMethod = it, isSelected = false
            )
        })
    }
}
