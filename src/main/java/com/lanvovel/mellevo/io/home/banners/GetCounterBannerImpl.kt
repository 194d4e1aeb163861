/*
 * Builds counter banners from the promotion-banners remote source, turning each server entry into
 * a Banner.Counter. A fetch failure or a missing required field is caught by the outer
 * runCatching, logged, and then rethrown by getOrThrow, so callers still see the original
 * exception.
 */
package com.lanvovel.mellevo.io.home.banners

import com.lanvovel.mellevo.ui.home.banners.model.Banner
import com.github.michaelbull.result.get
import com.github.michaelbull.result.getOrThrow
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.runCatching
import ic.base.throwables.UnableToParseException
import ic.graphics.color.Color
import ic.graphics.color.ext.fromArgb
import ic.graphics.color.funs.parseColorArgbFromCssOrThrowUnableToParse
import ua.mellevo.common.log.logError
import ua.mellevo.data.promotionbanners.remote.source.PromotionBannersRemoteDataSource

internal class GetCounterBannerImpl constructor(
  private val promotionBannersRemoteDataSource: PromotionBannersRemoteDataSource,
) : GetCounterBanners {
  override suspend fun invoke(): List<Banner.Counter> = runCatching {
    val serverValue = promotionBannersRemoteDataSource.fetchBanners()

    (serverValue.results ?: emptyList()).filterNotNull().map {
      Banner.Counter(
        counterId = it.id ?: throw IllegalArgumentException("Required value was null."),
        doneColor = runCatching {
          it.color?.let { cssString ->
            try {
              Color.fromArgb(parseColorArgbFromCssOrThrowUnableToParse(cssString))
            } catch (e: UnableToParseException) {
              throw UnableToParseException.Runtime("cssString: $cssString")
            }
          }
        }.get() ?: Color.Blue,
        units = it.units ?: throw IllegalArgumentException("Required value was null."),
        imageUrl = it.image ?: throw IllegalArgumentException("Required value was null."),
        totalValue = it.total ?: throw IllegalArgumentException("Required value was null."),
        currentValue = it.value ?: throw IllegalArgumentException("Required value was null."),
      )
    }
  }.onFailure {
    // Logging happens before the rethrow, so each failure is recorded here whatever the caller
    // then does with it.
    it.logError { "Failure to fetch banners" }
  }.getOrThrow()
}
