/*
 * Binds one GridItem into an inflated grid cell, showing a logo loaded from a URL, a title in the
 * item's colour, the price, and a line for the label or volume limit. initSubject inflates the
 * cell, and the getters look up its views on each access. Every onSetState call rebinds all fields
 * and the click handler. A tap opens service info for the item through showServiceInfo on the
 * hosting Activity.
 */
package com.lanvovel.mellevo.ui.common.station

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.adapter.GridItem
import com.lanvovel.mellevo.ui.common.station.impl.showServiceInfo
import ic.android.ui.view.control.gen.BaseGenerativeSetStateViewController
import ic.android.ui.view.image.ext.setImageFromUrl

class FuelTypesItemViewController : BaseGenerativeSetStateViewController<GridItem>() {

    override fun initSubject(): View =
        LayoutInflater.from(environment.context).inflate(R.layout.station_fueltypes_item, environment.parentView, false)

    private val logoView get() = subject.findViewById<ImageView>(R.id.gas_icon)

    private val titleView get() = subject.findViewById<TextView>(R.id.gas_title)

    private val priceView get() = subject.findViewById<TextView>(R.id.gas_price)

    private val limitView get() = subject.findViewById<TextView>(R.id.limit_text)

    override fun onSetState(state: GridItem) {

        logoView.setImageFromUrl(state.logo)

        titleView.text = state.title

        // state.textColor is a colour resource id, resolved against the context.
        titleView.setTextColor(
            ContextCompat.getColor(
                environment.context,
                state.textColor
            )
        )

        // The string template shows the price through its toString, whatever its type.
        priceView.text = "${state.price}"

        // A label takes precedence over the volume limit
        when {
            state.label != "" -> {
                // Visibility is set in every branch, since an earlier state may have hidden or
                // shown the line.
                limitView!!.visibility = View.VISIBLE
                limitView!!.text = state.label
            }
            // Example: with an empty label, a limit of "40" shows "до 40 л", while null, blank or
            // "0" hides the line.
            state.limit.isNullOrBlank() || state.limit == "0" -> limitView!!.visibility = View.GONE
            else -> {
                limitView!!.text = "до ${state.limit} л"
                limitView!!.visibility = View.VISIBLE
            }
        }

        // The listener is replaced on every state set, so a tap uses the latest state. environment.context
        // must be an Activity, or the cast throws on tap. A null logo is passed as "".
        subject.setOnClickListener {

            (environment.context as Activity).showServiceInfo(
                title = state.title,
                description = state.description,
                logoUrl = state.logo ?: ""
            )
        }
    }
}
