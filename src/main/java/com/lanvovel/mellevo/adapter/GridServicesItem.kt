package com.lanvovel.mellevo.adapter

/**
 * One service of a station's grid: its id, name, logo and description.
 */
data class GridServicesItem(
    val id: Long,
    val title: String,
    val logo: String,
    val description: String,
)
