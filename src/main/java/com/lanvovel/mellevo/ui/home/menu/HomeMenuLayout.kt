/*
 * Exposes the home menu's nine navigation actions as settable lambdas and hands them to an
 * anonymous HomeMenuViewCarrier. Each carrier callback forwards to the matching property. open()
 * attaches that carrier to this view.
 */
package com.lanvovel.mellevo.ui.home.menu

import android.content.Context
import android.util.AttributeSet

import ic.android.ui.viewcarrier.CarrierView

class HomeMenuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): CarrierView(context, attrs, defStyleAttr) {

    /**
     * All nine lambdas must be assigned before the matching menu action fires, or reading the
     * lateinit throws.
     */
    lateinit var goToPromos: () -> Unit
    lateinit var goToCharity: () -> Unit
    lateinit var goToWallet: () -> Unit
    lateinit var goToAbout: () -> Unit
    lateinit var goToMellevoPay: () -> Unit
    lateinit var goToStationsMap: () -> Unit
    lateinit var goToRadio: () -> Unit
    lateinit var goToMarket: () -> Unit
    lateinit var goToFaq: () -> Unit

    /**
     * The properties are read when an action fires, not when the carrier is built, so they can be
     * assigned after construction.
     */
    private val viewCarrier = object : HomeMenuViewCarrier() {
        override fun goToAbout() = this@HomeMenuLayout.goToAbout.invoke()
        override fun goToCharity() = this@HomeMenuLayout.goToCharity.invoke()
        override fun goToFaq() = this@HomeMenuLayout.goToFaq.invoke()
        override fun goToMarket() = this@HomeMenuLayout.goToMarket.invoke()
        override fun goToPromos() = this@HomeMenuLayout.goToPromos.invoke()
        override fun goToRadio() = this@HomeMenuLayout.goToRadio.invoke()
        override fun goToMellevoPay() = this@HomeMenuLayout.goToMellevoPay.invoke()
        override fun goToStationsMap() = this@HomeMenuLayout.goToStationsMap.invoke()
        override fun goToWallet() = this@HomeMenuLayout.goToWallet.invoke()
    }

    fun open() = setViewCarrier(viewCarrier, true)

}
