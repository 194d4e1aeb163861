/*
 * Stand-in of the citiesautocomplete library's REST client holder (no registry here serves the
 * library). The app's city suggestions come from Places (MyAutoCompleteAdapter); init keeps the
 * application context for it.
 */
package com.priratro.citiesautocomplete.rest

import android.content.Context

object RestClientManager {

    @Volatile
    var context: Context? = null
        private set

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
