/*
 * Binds one GridServicesItem into an inflated grid cell with its title and logo. A tap logs an
 * analytics event first and then opens service info through showServiceInfo on the hosting
 * Activity, using the same title, description and logo. The views are looked up on each access,
 * and each onSetState replaces the click listener, so a tap uses the latest state.
 */
package com.lanvovel.mellevo.ui.common.station

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.adapter.GridServicesItem
import com.lanvovel.mellevo.io.analytics.logAnalyticsNearestPetrolStationPetrolStationOptionEvent
import com.lanvovel.mellevo.ui.common.station.impl.showServiceInfo
import ic.android.ui.view.control.gen.BaseGenerativeSetStateViewController
import ic.android.ui.view.image.ext.setImageFromUrl

class ServicesItemViewController : BaseGenerativeSetStateViewController<GridServicesItem>() {

    override fun initSubject(): View =
        LayoutInflater.from(environment.context).inflate(R.layout.grid_services_item, environment.parentView, false)

    private val textView: TextView get() = subject.findViewById(R.id.services_text)

    private val logoImageView: ImageView get() = subject.findViewById(R.id.services_image)

    override fun onSetState(state: GridServicesItem) {

        // environment.context must be an Activity, or the cast throws on tap; the logo is passed
        // on unchanged.
        subject.setOnClickListener {

            logAnalyticsNearestPetrolStationPetrolStationOptionEvent()

            (environment.context as Activity).showServiceInfo(
                title = state.title,
                description = state.description,
                logoUrl = state.logo
            )
        }

        textView.text = state.title
        logoImageView.setImageFromUrl(state.logo)
    }
}
