/*
 * Binds InboxMessage items from the base adapter's items list onto InboxItemView rows.
 */
package com.lanvovel.mellevo.adapter.inbox.adapter

import android.view.ViewGroup
import com.lanvovel.mellevo.adapter.core.RecyclerViewAdapterBase
import com.lanvovel.mellevo.adapter.core.ViewWrapper
import com.lanvovel.mellevo.model.InboxMessage

class InboxAdapter : RecyclerViewAdapterBase<InboxMessage, InboxItemView>() {
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): InboxItemView {
        TODO("Not yet implemented")
    }

    override fun onBindViewHolder(holder: ViewWrapper<InboxItemView>, position: Int) {
        val view: InboxItemView = holder.view
        val item: InboxMessage = items[position]
        // The tag is reset on every bind, so a recycled view carries its current position.
        view.setTag(position)
        view.bind(item)
    }
}
