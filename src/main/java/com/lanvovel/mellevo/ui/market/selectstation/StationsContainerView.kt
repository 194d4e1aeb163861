/*
 * Shows the station list as a vertical recycler list. Each item's carrier forwards a tapped
 * station to the container's onStationSelected callback, which the owning screen assigns.
 */
package com.lanvovel.mellevo.ui.market.selectstation

import android.content.Context
import android.util.AttributeSet

import com.lanvovel.mellevo.model.Station

import ic.android.ui.view.list.VerticalRecyclerListView
import ic.ifaces.getter.Getter

class StationsContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VerticalRecyclerListView<Station>(
    context = context,
    attrs = attrs,
    defStyleAttr = defStyleAttr
) {

    lateinit var onStationSelected: (station: Station) -> Unit

    init {

        // Each get() call builds a new controller with its own item carrier. The callback reads
        // onStationSelected when a tap happens, so it may be assigned after init but before the
        // first tap.
        open(
            object : Getter<ItemController<StationsItemViewCarrier>> {

                override fun get() = object : ItemController<StationsItemViewCarrier>() {

                    override fun initViewCarrier() = object : StationsItemViewCarrier() {

                        override fun onStationSelected(station: Station) {
                            this@StationsContainerView.onStationSelected(station)
                        }

                    }

                }

            }
        )

    }

}
