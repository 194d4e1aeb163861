/*
 * Base for RecyclerView adapters whose rows come from an ic list: subclasses build each row view
 * in onCreateItemView, which is wrapped in a ViewWrapper holder, and do their own binding.
 */
package com.lanvovel.mellevo.adapter.core

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ic.base.kcollections.ext.copy.copyToList
import ic.struct.list.List
import ic.struct.list.empty.EmptyList

abstract class RecyclerViewAdapterBase<T : Any, V : View> : RecyclerView.Adapter<ViewWrapper<V>>() {
    var items: List<T> = EmptyList
        set(value) {
            // Every assignment, even of the same list, redraws all rows.
            field = value
            notifyDataSetChanged()
        }
    @Deprecated("Do not use")
    fun setItems(items: kotlin.collections.List<T>) {
        this.items = items.copyToList()
    }
    /**
     * The list length is a Long, so it is narrowed to Int for RecyclerView.
     */
    override fun getItemCount(): Int = items.length.toInt()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewWrapper<V> = ViewWrapper(onCreateItemView(parent, viewType))
    protected abstract fun onCreateItemView(parent: ViewGroup, viewType: Int): V
}
