/*
 * Fetch contract for counter banners, callable as a suspend function.
 */
package com.lanvovel.mellevo.io.home.banners

import com.lanvovel.mellevo.ui.home.banners.model.Banner

fun interface GetCounterBanners {
  suspend operator fun invoke(): List<Banner.Counter>
}
