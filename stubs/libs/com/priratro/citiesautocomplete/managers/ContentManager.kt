/*
 * Stand-in of the citiesautocomplete library's content manager (no registry here serves the
 * library): init starts the Places client that MyAutoCompleteAdapter's Places.createClient needs.
 */
package com.priratro.citiesautocomplete.managers

import android.content.Context
import android.content.pm.PackageManager

import com.google.android.libraries.places.api.Places

object ContentManager {

    /**
     * The key is the manifest's com.google.android.geo.API_KEY meta-data; without one Places is left
     * uninitialised and the city field gives no suggestions.
     */
    @JvmStatic
    fun init(context: Context) {
        if (Places.isInitialized()) return
        val metaData = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        val apiKey = metaData?.getString("com.google.android.geo.API_KEY") ?: return
        Places.initializeWithNewPlacesApiEnabled(context.applicationContext, apiKey)
    }
}
