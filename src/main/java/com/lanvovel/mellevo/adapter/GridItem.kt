package com.lanvovel.mellevo.adapter

/**
 * One fuel of a station's grid: its name and description, price, the colour resource of its name,
 * its logo, the volume limit and a label shown instead of the limit when not empty. Description,
 * limit and label may be left out.
 */
data class GridItem(
    val title: String,
    val description: String = "",
    val price: Double,
    val textColor: Int,
    val logo: String?,
    val limit: String? = null,
    val label: String = "",
)
