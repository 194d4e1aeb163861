package com.lanvovel.mellevo.adapter.shares.adapter

import android.content.Context
import android.view.View

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_
import com.lanvovel.mellevo.bean.preference.PreferencesBean_

import org.androidannotations.api.view.HasViews
import org.androidannotations.api.view.OnViewChangedListener
import org.androidannotations.api.view.OnViewChangedNotifier

/**
 * Generated subclass that inflates item_shares, injects its views and beans and wires the row
 * click; create it through build().
 */
class SharesItemView_(context: Context) : SharesItemView(context), HasViews, OnViewChangedListener {

    private var alreadyInflated_ = false

    private val onViewChangedNotifier_ = OnViewChangedNotifier()

    init {
        val previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_)
        OnViewChangedNotifier.registerOnViewChangedListener(this)
        provideBeanNavigation = ProvideBeanNavigation_.getInstance_(context)
        preferencesBean = PreferencesBean_.getInstance_(context)
        OnViewChangedNotifier.replaceNotifier(previousNotifier)
    }

    override fun onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true
            View.inflate(context, R.layout.item_shares, this)
            onViewChangedNotifier_.notifyViewChanged(this)
        }
        super.onFinishInflate()
    }

    override fun <T : View> internalFindViewById(id: Int): T = findViewById<T>(id)

    override fun onViewChanged(hasViews: HasViews) {
        description = hasViews.internalFindViewById(R.id.description_share)
        dateTextView = hasViews.internalFindViewById(R.id.date_share)
        title = hasViews.internalFindViewById(R.id.title_share)
        imageShares = hasViews.internalFindViewById(R.id.image_shares)
        setOnClickListener { clickItem() }
    }

    companion object {

        @JvmStatic
        fun build(context: Context): SharesItemView {
            val instance = SharesItemView_(context)
            instance.onFinishInflate()
            return instance
        }
    }
}
