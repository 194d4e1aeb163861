/*
 * Binds one service limit entry to an inflated row: logo, name, a "current/total units" caption
 * and a progress bar. Each new state cancels any pending logo load before starting another, and
 * closing cancels it too, so only the latest state's logo can be applied.
 */
package com.lanvovel.mellevo.ui.wallet.scard.info.service

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.scard.ScardLimits

import ic.android.ui.view.control.gen.BaseGenerativeSetStateViewController
import ic.android.ui.view.image.ext.setImageFromUrl
import ic.android.ui.view.progress.roundlinear.RoundLinearProgressBar
import ic.ifaces.cancelable.Cancelable

internal class ServiceViewController : BaseGenerativeSetStateViewController<ScardLimits.Service>() {

    override fun initSubject() = LayoutInflater.from(environment.context).inflate(
        R.layout.scard_info_service,
        environment.parentView,
        false
    )

    private val serviceLogoView get() = subject.findViewById<ImageView>(R.id.serviceLogoView)
    private val serviceNameTextView get() = subject.findViewById<TextView>(R.id.serviceNameTextView)
    private val amountTextView get() = subject.findViewById<TextView>(R.id.amountTextView)
    private val amountProgressBar get() = subject.findViewById<RoundLinearProgressBar>(R.id.amountProgressBar)

    /**
     * Handle of the logo download in flight. Its completion callback clears it, so a non-null
     * value means a load may still be pending.
     */
    private var loadLogoTask: Cancelable? = null

    override fun onSetState(state: ScardLimits.Service) {
        loadLogoTask?.cancel()
        if (state.logoUrl == null) {
            serviceLogoView.setImageResource(R.drawable.service_logo_default)
        } else {
            loadLogoTask = serviceLogoView.setImageFromUrl(state.logoUrl) {
                loadLogoTask = null
            }
        }
        serviceNameTextView.text = state.name
        // For example, currentValue 3, totalValue 10 and null unitsText give "3/10 " with a
        // trailing space, and the bar gets a progress of 0.3.
        amountTextView.text = "${state.currentValue}/${state.totalValue} ${state.unitsText ?: ""}"
        amountProgressBar.progress = state.currentValue.toFloat() / state.totalValue.toFloat()
    }

    override fun onClose() {
        loadLogoTask?.cancel()
        loadLogoTask = null
    }

}
