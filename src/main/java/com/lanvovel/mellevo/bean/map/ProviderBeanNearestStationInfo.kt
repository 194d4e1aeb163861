/*
 * Turns a station's service list into two grid adapters: fuels with a positive price, each with a
 * text colour, and non-fuel services. Each public method filters the list by its type string, maps
 * each entry to an adapter item, and sets the adapter on the given GridView. The colour table
 * lives in the companion object. The singleton scope means every caller shares one instance.
 */
package com.lanvovel.mellevo.bean.map

import android.widget.GridView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.adapter.GridGasAdapter
import com.lanvovel.mellevo.adapter.GridItem
import com.lanvovel.mellevo.adapter.GridServicesAdapter
import com.lanvovel.mellevo.adapter.GridServicesItem
import com.lanvovel.mellevo.api.models.Service
import com.lanvovel.mellevo.bean.core.Bean
import com.lanvovel.mellevo.utils.FuelTypes
import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
open class ProviderBeanNearestStationInfo : Bean() {

    fun init(services: List<Service>, gridView: GridView) {
        // Only entries typed "fuel" with a price above zero are shown, so free or negatively
        // priced fuels drop out. Missing texts become empty strings.
        val list = services.filter { it.type == "fuel" && it.price > 0 }
            .map { data -> GridItem(
                title = data.name ?: "",
                description = data.description ?: "",
                price = data.price,
                textColor = FUEL_TEXT_COLOR_MAP.getOrElse(data.name) { R.color.gas_95 },
                logo = data.logo,
                limit = data.limit?.toString() ?: "",
                label = data.label ?: "",
            ) }

        val tariffAdapter = GridGasAdapter(activity, R.layout.station_fueltypes_item, list)
        gridView.adapter = tariffAdapter
    }

    fun initServices(services: List<Service>, gridViewServices: GridView) {
        // Entries typed "service" are mapped here. Price is not checked, so free services still
        // appear.
        val serviceList = services.filter { it.type == "service" }
            .map { data -> GridServicesItem(
                id = data.id,
                title = data.name ?: "",
                logo = data.logo ?: "",
                description = data.description ?: ""
            ) }
        val adapter = GridServicesAdapter(activity, R.layout.grid_services_item, serviceList)
        gridViewServices.adapter = adapter
    }

    companion object {
        /**
         * The keys are fuel names from FuelTypes, matched exactly against each service's name. The
         * null key covers services that have no name.
         */
        private val FUEL_TEXT_COLOR_MAP = mapOf(
            FuelTypes.NANO_DP.fuelName to R.color.nano_dp,
            FuelTypes.A_95.fuelName to R.color.gas_95,
            FuelTypes.A_92.fuelName to R.color.gas_92,
            FuelTypes.NANO_95.fuelName to R.color.nano_95,
            FuelTypes.NANO_98.fuelName to R.color.nano_98,
            FuelTypes.LPG.fuelName to R.color.lpg,
            FuelTypes.AD_BLUE.fuelName to R.color.ad_blue,
            FuelTypes.DIESEL_NANO_EXTRO.fuelName to R.color.diesel,
            null to R.color.gas_95
        )
    }
}
