/*
 * Holds the bonus balance, level cards and buttons, where each button has optional texts and image
 * and one required redirect.
 */
package com.lanvovel.mellevo.model.home

import com.lanvovel.mellevo.model.loyaltycard.level.LevelCard
import com.lanvovel.mellevo.model.redirect.Redirect

data class HomeData(
    val bonusBalance: Double,
    val levelCards: List<LevelCard>,
    val buttons: List<Button>,
) {

    data class Button(
        val title: String?,
        val description: String?,
        val imageUrl: String?,
        val redirect: Redirect,
    )

    /**
     * This empty companion lets extensions be called as HomeData.fromJsonObject.
     */
    companion object

}
