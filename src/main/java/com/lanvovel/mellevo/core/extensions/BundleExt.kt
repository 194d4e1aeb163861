/*
 * Reads a typed Parcelable from a Bundle, or null when it cannot be read.
 */
package com.lanvovel.mellevo.core.extensions

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? =
    BundleCompat.getParcelable(this, key, T::class.java)
