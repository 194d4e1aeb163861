package com.lanvovel.mellevo.adapter.card.adapter

import android.content.Context
import android.view.ViewGroup

import com.lanvovel.mellevo.adapter.core.RecyclerViewAdapterBase
import com.lanvovel.mellevo.adapter.core.ViewWrapper
import com.lanvovel.mellevo.api.models.Card

/**
 * The card lists of the payment and profile screens.
 */
open class CardAdapter(private val context: Context) : RecyclerViewAdapterBase<Card, CardItemView>() {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): CardItemView = CardItemView_.build(this, context)

    override fun onBindViewHolder(holder: ViewWrapper<CardItemView>, position: Int) {
        val card = items.get(position.toLong())!!
        holder.view.tag = card
        holder.view.bind(card)
    }
}
