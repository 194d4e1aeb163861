package com.lanvovel.mellevo.domain

/**
 * Position and size of the level card's code block on screen, handed to the card screen so that it
 * opens from there.
 */
data class ParametrCardView(val x: Float, val y: Float, val width: Int, val height: Int)
