/*
 * Describes one carousel indicator dot: its banner index and whether it is selected.
 */
package com.lanvovel.mellevo.ui.home.banners.model

data class IndicatorDot(
    val index: Long,
    val isSelected: Boolean
)
