/*
 * Lazily builds a single Picasso that downloads over OkHttp3 and returns it to every caller.
 */
package com.lanvovel.mellevo.bean

import android.content.Context

import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import okhttp3.OkHttpClient

/**
 * The one Picasso of the app, loading images over OkHttp.
 */
object PicassoSsl {

    @Volatile
    private var picasso: Picasso? = null

    @JvmStatic
    fun getInstance(context: Context): Picasso {
        // Fast path without a lock; @Volatile makes an instance published by one thread visible to
        // the others.
        picasso?.let { return it }
        synchronized(this) {
            // The check is repeated under the lock so that two threads racing past the fast path
            // build only one instance. The application context stops the singleton from holding an
            // activity.
            return picasso ?: Picasso.Builder(context.applicationContext)
                .downloader(OkHttp3Downloader(OkHttpClient()))
                .build()
                .also { picasso = it }
        }
    }
}
