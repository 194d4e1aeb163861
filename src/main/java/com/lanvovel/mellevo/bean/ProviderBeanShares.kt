/*
 * Sets up a RecyclerView as a vertical list with a SharesAdapter. The adapter gets baseActivity
 * before it is attached, and initAdapter is called last, once the adapter is in place.
 */
package com.lanvovel.mellevo.bean

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanvovel.mellevo.adapter.shares.adapter.SharesAdapter
import com.lanvovel.mellevo.bean.core.Bean

/**
 * Fills the promos list with the articles from the server.
 */
open class ProviderBeanShares : Bean() {

    fun initSharesAdapter(recyclerView: RecyclerView) {
        val adapter = SharesAdapter()
        adapter.activity = baseActivity
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        adapter.initAdapter()
    }
}
