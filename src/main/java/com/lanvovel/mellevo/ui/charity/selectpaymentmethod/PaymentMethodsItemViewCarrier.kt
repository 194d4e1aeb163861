/*
 * Draws one payment-method row from its item state: icon, name, an optional note, and a selected
 * look with an indicator and a different background. Taps on an unselected row go to
 * notifySelected, which the owner implements. Taps on the selected row do nothing.
 */
package com.lanvovel.mellevo.ui.charity.selectpaymentmethod

import android.view.View
import android.widget.ImageView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.PaymentMethod

import ic.android.ui.view.text.TextView
import ic.android.ui.viewcarrier.GenerativeViewCarrier

abstract class PaymentMethodsItemViewCarrier :
    GenerativeViewCarrier.UnitTransition<PaymentMethodItemState>() {

    override fun initSubject(): View = inflateView(R.layout.select_payment_method_item)

    /**
     * Both branches set every view they touch, so a row reused for another state keeps no
     * visibility or background from an earlier one.
     */
    override fun onUpdateState(subject: View, state: PaymentMethodItemState, transition: Unit?) {
        subject.findViewById<ImageView>(R.id.iconView)
            .setImageBitmap(state.paymentMethod.icon)
        subject.findViewById<TextView>(R.id.nameTextView)
            .text = state.paymentMethod.name
        state.paymentMethod.note.also {
            // A null note hides the view with GONE, so it takes no space.
            if (it == null) {
                subject.findViewById<TextView>(R.id.noteTextView)
                    .visibility = View.GONE
            } else {
                subject.findViewById<TextView>(R.id.noteTextView)
                    .visibility = View.VISIBLE
                subject.findViewById<TextView>(R.id.noteTextView)
                    .text = it
            }
        }
        if (state.isSelected) {
            subject.findViewById<ImageView>(R.id.selectedIndicator)
                .visibility = View.VISIBLE
            subject.setBackgroundResource(R.drawable.round_corners_12dp_e4e4eb)
        } else {
            subject.findViewById<ImageView>(R.id.selectedIndicator)
                .visibility = View.GONE
            subject.setBackgroundResource(R.drawable.round_corners_12dp_f3f3f5)
        }
        // The listener is replaced on each update and captures that update's state, so isSelected
        // matches what the row currently shows.
        subject.setOnClickListener { if (!state.isSelected) notifySelected(state.paymentMethod) }
    }

    protected abstract fun notifySelected(paymentMethod: PaymentMethod)
}
