/*
 * Produces one indicator dot per banner and marks the dot whose index equals currentBannerIndex as
 * selected.
 */
package com.lanvovel.mellevo.ui.home.banners.impl

import com.lanvovel.mellevo.ui.home.banners.BannersViewController
import com.lanvovel.mellevo.ui.home.banners.model.IndicatorDot

import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList

internal fun BannersViewController.getIndicatorDots(): List<IndicatorDot> {
    // Banners must already be set, because a null list throws here.
    val banners = this.banners!!
    val n = banners.length
    val dots: EditableList<IndicatorDot> = DefaultEditableList()
    var i = 0L
    // With 3 banners and index 1, this yields dots 0, 1 and 2, with only dot 1 selected.
    while (i < n) {
        dots.add(
            IndicatorDot(
                index = i,
                isSelected = i == currentBannerIndex
            )
        )
        i++
    }
    dots.freeze()
    return dots
}
