/*
 * Lottery project listing with its schedule, chance pricing in bonuses, progress and finished
 * state.
 */
package com.lanvovel.mellevo.model.lottery

import ic.util.time.Time

data class LotteryProject(
	val id: Long,
	val thumbnailImageUrl: String?,
	val isFinished: Boolean,
	val chancesCount: Int,
	val daysLeft: Int,
	val progress: Float,
	val startDate: Time,
	val name: String,
	val imageUrl: String?,
	val chancePriceInBonuses: Int,
	val endDate: Time,
	val description: String,
	val isSingleChance: Boolean
) {
	/**
	 * The empty companion gives a type-level receiver that extension functions can be attached to.
	 */
	companion object
}
