/*
 * Shows Article promos as SharesItemView rows in a RecyclerView. initAdapter fetches the promos on
 * a background thread and then replaces items on the UI thread. A fetch failure leaves the list
 * unchanged and shows a toast instead. activity must be set before any row is created.
 */
package com.lanvovel.mellevo.adapter.shares.adapter

import android.view.ViewGroup
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.activity.core.BaseActivity
import com.lanvovel.mellevo.adapter.core.RecyclerViewAdapterBase
import com.lanvovel.mellevo.adapter.core.ViewWrapper
import com.lanvovel.mellevo.io.articles.articlesApi
import com.lanvovel.mellevo.model.articles.Article
import ic.android.app.getThisApp
import ic.android.storage.res.getResString
import ic.base.throwables.IoException
import ic.base.throwables.NotNeededException
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logWarning
import android.widget.Toast

open class SharesAdapter
    : RecyclerViewAdapterBase<Article, SharesItemView>() {

    // This is not injected here, so callers must assign it before the first onCreateItemView call
    // or the lateinit access throws.
    lateinit var activity: BaseActivity

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): SharesItemView =
        SharesItemView_.build(activity)

    override fun onBindViewHolder(viewHolder: ViewWrapper<SharesItemView>, position: Int) {
        val view = viewHolder.view
        val shares = items[position]
        // The tag holds the Article itself, and SharesItemView.clickItem casts it back to Article
        // to get the id.
        view.tag = items[position]
        view.bind(shares)
    }

    fun initAdapter() {
        val service = object : Thread() {
            override fun toDoInBackground() {
                try {
                    // The network read runs off the UI thread, and the result is only handed to
                    // items inside doInUiThread.
                    val sharesList = articlesApi.promos
                    doInUiThread { items = sharesList }
                } catch (e: IoException) {
                    doInUiThread {
                        val text = getResString(R.string.connectionFailure)
                        logDebug { "text: \"$text\"" }
                        Toast.makeText(getThisApp(), text, Toast.LENGTH_LONG).show()
                    }
                } catch (e: Exception) {
                    logWarning(this@SharesAdapter, e, "Uncaught")
                    doInUiThread {
                        val text = getResString(R.string.serverError)
                        logDebug { "text: \"$text\"" }
                        Toast.makeText(getThisApp(), text, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
        // A NotNeededException from starting the thread is rethrown as an unchecked
        // RuntimeException with an already-started message.
        try {
            service.startBlockingOrThrowNotNeeded()
        } catch (e: NotNeededException) {
            throw RuntimeException("Service is already started")
        }
    }

}
