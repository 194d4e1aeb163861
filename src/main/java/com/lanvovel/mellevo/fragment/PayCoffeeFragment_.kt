/*
 * Shows a coffee order received as a Parcelable argument and starts its payment. onCreate reads
 * the argument and sets navigation before the base onCreate. onCreateView inflates the binding and
 * sets the companion's instance to this fragment, which onDestroyView clears again. onViewCreated
 * fills the drink name and price and wires the pay button to PaymentActivity. notifyPaymentSuccess
 * moves on to the done screen with the same coffee.
 */
package com.lanvovel.mellevo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.api.models.Coffee
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_
import com.lanvovel.mellevo.databinding.PayCoffeeFragmentBinding
import com.lanvovel.mellevo.fragment.core.BaseFragment
import com.lanvovel.mellevo.io.payment.bonusvisibility.isBonusPaymentAvailableForCoffee
import com.lanvovel.mellevo.model.payment.PayableOrder
import com.lanvovel.mellevo.navigat.NavigatorManager
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager
import com.lanvovel.mellevo.ui.payment.PaymentActivity

import org.androidannotations.api.builder.FragmentBuilder

/**
 * The coffee ordered by a scanned QR code (argument "coffee"): its drink and price, and the pay
 * button that opens the payment of its order (with bonuses where the server allows them for coffee).
 */
class PayCoffeeFragment_ : BaseFragment() {

    private var coffee: Coffee? = null

    private var binding: PayCoffeeFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing argument leaves coffee null; nothing fails here, but onViewCreated then
        // throws.
        coffee = arguments?.getParcelable(COFFEE_ARG)
        // Assigned before super.onCreate, so the field is already set for any use the base
        // onCreate makes of it.
        navigation = ProvideBeanNavigation_.getInstance_(activity)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        instance = this
        val binding = PayCoffeeFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        toolbarContainer = binding.root.findViewById(R.id.toolbarContainer)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MangerMainActivity(baseActivity, this).initToolbar(ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW, R.string.pay_order)
        val binding = binding!!
        // Needs the coffee argument and its drink; without them this throws.
        val drink = coffee!!.drink
        binding.nameCoffee.text = drink.name
        // A price of 45 shows as "45 " followed by the currency string.
        binding.coffeePrice.text = "${drink.price} ${getString(R.string.grn)}"
        binding.payCoffee.setOnClickListener {
            // The bonus flag is read on each tap, not when the view is created. The coffee id is
            // widened to Long for PayableOrder, and the last argument is null.
            PaymentActivity.startForResult(requireActivity(), isBonusPaymentAvailableForCoffee(), PayableOrder(coffee!!.id.toLong(), drink.price), null)
        }
    }

    /** The coffee is paid: its done screen. */
    fun notifyPaymentSuccess() {
        // The same coffee object is handed on to the done screen.
        NavigatorManager().getManagerMain(baseActivity).moveFragmentTo(ResourceManager.DONE_PAY_COFFEE_FRAGMENT, coffee)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing instance and binding here keeps other code from reaching views that no longer
        // exist.
        instance = null
        binding = null
        toolbarContainer = null
    }

    override fun backPressed() {
        // Back goes home rather than returning to the previous screen.
        navigation.backToHome()
    }

    companion object {
        const val COFFEE_ARG = "coffee"

        var instance: PayCoffeeFragment_? = null

        @JvmStatic
        fun builder(): FragmentBuilder_ = FragmentBuilder_()
    }

    class FragmentBuilder_ : FragmentBuilder<FragmentBuilder_, PayCoffeeFragment_>() {
        override fun build(): PayCoffeeFragment_ {
            val fragment = PayCoffeeFragment_()
            // args is the bundle built up through the builder, including COFFEE_ARG when it was
            // set.
            fragment.arguments = args
            return fragment
        }
    }

}
