/*
 * Adapts ItemHistory entries into HistoryItemView rows for a RecyclerView. AndroidAnnotations
 * generates the bean and injects the root activity, and every new row view is built from that
 * activity.
 */
package com.lanvovel.mellevo.adapter.history.adapter

import android.view.ViewGroup
import com.lanvovel.mellevo.activity.core.BaseActivity
import com.lanvovel.mellevo.adapter.core.RecyclerViewAdapterBase
import com.lanvovel.mellevo.adapter.core.ViewWrapper
import com.lanvovel.mellevo.adapter.history.ItemHistory
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
open class HistoryAdapter : RecyclerViewAdapterBase<ItemHistory, HistoryItemView>() {

    @RootContext
    protected lateinit var activity: BaseActivity

    override fun onCreateItemView(parent: ViewGroup, viewType: Int) =
        HistoryItemView_.build(activity)

    override fun onBindViewHolder(holder: ViewWrapper<HistoryItemView>, position: Int) {
        holder.view.run {
            // The row position is stored in the view's tag before binding, and the !! throws if
            // the entry at that position is null.
            tag = position
            bind(items[position]!!)
        }
    }

}
