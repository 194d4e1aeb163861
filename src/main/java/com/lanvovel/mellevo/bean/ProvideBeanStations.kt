/*
 * Fills a RecyclerView with a station's services through a ServiceAdapter_ that is built on the
 * bean's activity and laid out in a vertical linear layout.
 */
package com.lanvovel.mellevo.bean

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanvovel.mellevo.adapter.service.adapter.ServiceAdapter_
import com.lanvovel.mellevo.api.models.Station
import com.lanvovel.mellevo.bean.core.Bean

/**
 * Lists the services of the chosen station.
 */
open class ProvideBeanStations : Bean() {

    fun initStationsAdapter(station: Station, recyclerView: RecyclerView) {
        val adapter = ServiceAdapter_.getInstance_(activity)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        // The adapter is attached before it gets its items; a station whose services are null
        // shows an empty list.
        adapter.initAdapter(station.services.orEmpty())
    }
}
