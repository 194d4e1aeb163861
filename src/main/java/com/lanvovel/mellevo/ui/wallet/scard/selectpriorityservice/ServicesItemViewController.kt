/*
 * Renders one grid cell of the service picker and reports taps through onClick. A null service
 * hides the cell but keeps its space, so placeholders can fill out the grid. Otherwise the logo
 * and name are shown, and the selected item gets a visible indicator, a medium font and full
 * opacity, while the others get a regular font at half opacity.
 */
package com.lanvovel.mellevo.ui.wallet.scard.selectpriorityservice

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.scard.ScardService

import ic.android.app.thisApp
import ic.android.ui.view.control.gen.BaseGenerativeSetStateViewController
import ic.android.ui.view.image.ext.setImageFromUrl

internal abstract class ServicesItemViewController : BaseGenerativeSetStateViewController<ServicesItem>() {

    override fun initSubject() = LayoutInflater.from(environment.context).inflate(
        R.layout.scard_selectservice_item,
        environment.parentView,
        false
    )

    private val serviceLogoImageView get() = subject.findViewById<ImageView>(R.id.serviceLogoImageView)
    private val serviceNameTextView get() = subject.findViewById<TextView>(R.id.serviceNameTextView)
    private val selectedIndicator get() = subject.findViewById<View>(R.id.selectedIndicator)

    override fun onOpen() {
        // The listener reads the state at tap time, not at open. The non-null assertion relies on
        // placeholder cells being INVISIBLE, and invisible views do not receive clicks.
        subject.setOnClickListener {
            onClick(state.service!!)
        }
    }

    override fun onSetState(state: ServicesItem) {
        if (state.service == null) {
            subject.visibility = View.INVISIBLE
            return
        } else subject.visibility = View.VISIBLE

        serviceLogoImageView.setImageFromUrl(state.service.logoUrl)
        serviceNameTextView.text = state.service.name
        if (state.isSelected) {
            selectedIndicator.visibility = View.VISIBLE
            serviceNameTextView.typeface = thisApp.resources.getFont(R.font.mellevo_sans_pro_medium)
            serviceNameTextView.alpha = 1f
        } else {
            selectedIndicator.visibility = View.GONE
            serviceNameTextView.typeface = thisApp.resources.getFont(R.font.mellevo_sans_pro_regular)
            serviceNameTextView.alpha = 0.5f
        }
    }

    protected abstract fun onClick(service: ScardService)
}
