/*
 * Holds the aspect ratio that BannerView applies to each banner card.
 */
package com.lanvovel.mellevo.ui.home.banners.view

internal const val aspectRatio = 1.7268041f
