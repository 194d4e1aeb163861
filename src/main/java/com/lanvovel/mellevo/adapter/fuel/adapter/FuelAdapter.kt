/*
 * Shows only the services whose type is "fuel" in a RecyclerView, with one FuelItemView per
 * service. initAdapter filters the given list and replaces items. resetData clears the isCheck
 * flag on every item. onBindViewHolder tags each row view with its Service and then binds it.
 */
package com.lanvovel.mellevo.adapter.fuel.adapter

import android.app.Activity
import android.view.ViewGroup

import com.lanvovel.mellevo.adapter.core.RecyclerViewAdapterBase
import com.lanvovel.mellevo.adapter.core.ViewWrapper
import com.lanvovel.mellevo.api.models.Service

import ic.base.kcollections.ext.copy.copyToList
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList

import org.androidannotations.annotations.RootContext

open class FuelAdapter: RecyclerViewAdapterBase<Service, FuelItemView>() {
    @RootContext
    @JvmField
    protected var activity: Activity? = null

    fun initAdapter(services: List<Service>) {
        val servicesList = services.copyToList()
        val servicesFiltered: EditableList<Service> = DefaultEditableList()
        for (index in 0L until servicesList.length) {
            val service = servicesList.get(index)
            // Services with a null or any other type are dropped, so an empty or fuel-free input
            // leaves the adapter empty.
            if (service.type == "fuel") {
                servicesFiltered.add(service)
            }
        }
        items = servicesFiltered

        notifyDataSetChanged()
    }

    fun resetData() {
        for (index in 0L until items.length) {
            // Changes the flag on the Service objects themselves rather than replacing the list.
            items.get(index)!!.isCheck = false
        }
        notifyDataSetChanged()
    }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): FuelItemView = FuelItemView_.build(activity)

    override fun onBindViewHolder(viewHolder: ViewWrapper<FuelItemView>, position: Int) {
        val view = viewHolder.view
        val fuel = items.get(position.toLong())!!
        view!!.tag = items.get(position.toLong())
        view.bind(fuel)
    }
}
