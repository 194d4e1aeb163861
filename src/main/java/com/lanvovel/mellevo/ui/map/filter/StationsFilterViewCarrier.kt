/*
 * Drives the filter layout by wiring the back, reset and apply buttons. A
 * ProviderBeanServiceAdapter fills the fuel and service lists and receives the preselected
 * services. On apply, the items of both adapters are gathered into one list, fuel first. That list
 * goes to the abstract onOkay, which the hosting activity implements.
 */
package com.lanvovel.mellevo.ui.map.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.adapter.fuel.adapter.FuelAdapter
import com.lanvovel.mellevo.adapter.service.adapter.ServiceAdapter
import com.lanvovel.mellevo.api.models.Service
import com.lanvovel.mellevo.bean.service.ProviderBeanServiceAdapter
import com.lanvovel.mellevo.bean.service.ProviderBeanServiceAdapter_
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import java.util.ArrayList

abstract class StationsFilterViewCarrier(
    private val selectedServices: kotlin.collections.MutableList<Service>
) : GenerativeViewCarrier.UnitState() {

    protected abstract fun onOkay(selectedServices: List<Service>)

    override fun initSubject(): View {
        return inflateView(R.layout.stations_filter)
    }

    /**
     * Each getter runs findViewById on every access, so these getters work only after subject has
     * been created.
     */
    private val backButton: View get() = subject.findViewById(R.id.backButton)
    private val resetButton: View get() = subject.findViewById(R.id.resetButton)
    private val recyclerViewFuel: RecyclerView get() = subject.findViewById(R.id.recyclerViewFuel)
    private val recyclerViewService: RecyclerView get() = subject.findViewById(R.id.recyclerViewService)
    private val btnFilterNext: View get() = subject.findViewById(R.id.btn_filter_next)

    /**
     * Assigned in onOpen; reading it before onOpen runs throws.
     */
    lateinit var providerBeanServiceAdapter: ProviderBeanServiceAdapter

    override fun onOpen(subject: View) {

        backButton.setOnClickListener {
            activity.onBackPressed()
        }

        // The casts assume a FuelAdapter and a ServiceAdapter are installed; any other adapter
        // throws ClassCastException.
        resetButton.setOnClickListener {
            (recyclerViewFuel.adapter as FuelAdapter).resetData()
            (recyclerViewService.adapter as ServiceAdapter).resetData()
        }

        recyclerViewFuel.isNestedScrollingEnabled = false
        recyclerViewService.isNestedScrollingEnabled = false

        // The selection passed to the constructor is handed over only after both recycler views
        // have been initialised.
        providerBeanServiceAdapter = ProviderBeanServiceAdapter_.getInstance_(activity)
        providerBeanServiceAdapter.apply {
            initFuel(recyclerViewFuel)
            initService(recyclerViewService)
            initDeps(selectedServices)
        }

        btnFilterNext.setOnClickListener {
            // All entries currently in each adapter's items list are added. For example, with 3
            // fuel items and 2 service items, the result has 5 entries, with fuel at indices 0 to
            // 2.
            ArrayList<Service>().apply {
                // Collect fuel items first, then service items
                val fuelItems = (recyclerViewFuel.adapter as FuelAdapter).items
                val fuelLength = fuelItems.length
                var fuelIndex = 0L
                // The indices are Long because the library list reports its length as a Long.
                while (fuelIndex < fuelLength) {
                    add(fuelItems.get(fuelIndex))
                    fuelIndex++
                }
                val serviceItems = (recyclerViewService.adapter as ServiceAdapter).items
                val serviceLength = serviceItems.length
                var serviceIndex = 0L
                while (serviceIndex < serviceLength) {
                    add(serviceItems.get(serviceIndex))
                    serviceIndex++
                }
            }.run {
                onOkay(this)
            }
        }

    }
}
