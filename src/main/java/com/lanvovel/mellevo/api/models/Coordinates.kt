/*
 * Parcelable longitude and latitude pair, either of which may be null.
 */
package com.lanvovel.mellevo.api.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Coordinates(
    var lng: Double? = null,
    var lat: Double? = null
) : Parcelable
