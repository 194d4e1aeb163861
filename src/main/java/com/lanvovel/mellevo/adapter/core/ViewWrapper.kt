package com.lanvovel.mellevo.adapter.core

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of one item view of a RecyclerViewAdapterBase.
 */
class ViewWrapper<V : View>(val view: V) : RecyclerView.ViewHolder(view)
