/*
 * Shows a stateless popup whose body text comes from infoApi.charityInfoHtml and whose close
 * button dismisses it. It returns the Cancelable that showPopup gives back.
 */
package com.lanvovel.mellevo.ui.charity.info

import android.app.Activity
import android.view.View
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.info.infoApi
import ic.android.ui.popup.PopupCarrier
import ic.android.ui.popup.activity.showPopup
import ic.android.ui.view.text.TextView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.android.util.units.screenDensity
import ic.interfaces.cancelable.Cancelable

fun Activity.showInfoPopup(): Cancelable {
    return showPopup(
        object : PopupCarrier<Unit>() {
            override val initialViewState: Unit = Unit
            override fun initViewCarrier() = object : GenerativeViewCarrier.UnitState() {
                override fun initSubject(): View {
                    val view = inflateView(R.layout.charity_info_popup)
                    // The text is read when the view is inflated, so each popup shows the value
                    // current at that moment.
                    view.findViewById<TextView>(R.id.bodyTextView).text = infoApi.charityInfoHtml
                    view.findViewById<TextView>(R.id.closeButton).setOnClickListener {
                        closePopup()
                    }
                    return view
                }
            }
            override fun onClosePopup() = Unit
        },
        true,
        1073741824,
        (32 * screenDensity).toInt(),
    )
}
