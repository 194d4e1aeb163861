/*
 * Parcelable service entry whose type decides which adapter shows it; isCheck is its only mutable
 * field, cleared by the adapters' resetData.
 */
package com.lanvovel.mellevo.api.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Service(
    val id: Long,
    val name: String?,
    val type: String?,
    val logo: String?,
    val price: Double,
    val description: String?,
    val limit: Int?,
    val label: String?,
    var isCheck: Boolean = false
) : Parcelable
