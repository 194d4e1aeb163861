/*
 * Builds a fixed placeholder lottery project for mock data. Only the id varies, as index plus one,
 * so index 0 gives id 1. It starts at the current time.
 */
package com.lanvovel.mellevo.io.lottery.mock

import com.lanvovel.mellevo.model.lottery.LotteryProject
import ic.system.funs.getCurrentEpochTimeMs
import ic.util.time.Time
import ic.util.time.duration.Duration
import ic.util.time.plus

fun generateMockLotteryProject(index: Long) =
    LotteryProject(
        id = index + 1,
        thumbnailImageUrl = "https://i.pinimg.com/originals/f5/dd/1f/f5dd1fbe08290d76bae67dbaf4d3d5ad.jpg",
        isFinished = false,
        chancesCount = 123,
        daysLeft = 123,
        progress = .5F,
        startDate = Time(getCurrentEpochTimeMs()),
        name = "Lottery project name",
        imageUrl = "https://i.pinimg.com/originals/f5/dd/1f/f5dd1fbe08290d76bae67dbaf4d3d5ad.jpg",
        chancePriceInBonuses = 123,
        // 123 days from now
        endDate = Time(getCurrentEpochTimeMs()) + Duration(123L * 24 * 60 * 60 * 1000),
        description = "Lottery project description",
        isSingleChance = true,
    )
