/*
 * Contract for level-card access: a cache-aware job that loads the card list and fails with
 * GetLevelCardsFailure, and an add operation that reports its outcome only through callbacks.
 */
package com.lanvovel.mellevo.io.levelcard

import com.lanvovel.mellevo.io.levelcard.getlevelcards.GetLevelCardsFailure
import com.lanvovel.mellevo.model.loyaltycard.level.LevelCard

import ic.design.task.JobWithFailureAndProgress
import ic.design.task.cache.executor.input.CacheExecutorJobInput
import ic.interfaces.cancelable.Cancelable
import ic.struct.list.List
import ic.util.cache.Cache

interface LevelCardApi {

    val getLevelCardsJob: JobWithFailureAndProgress<
            CacheExecutorJobInput<Unit, List<LevelCard>>,
            List<LevelCard>,
            GetLevelCardsFailure,
            Unit
    >

    /**
     * Takes the card cache so an implementation can empty it after adding; the returned Cancelable
     * lets callers stop the pending outcome.
     */
    fun addLevelCard(
        cardNumber: String,
        levelCardsCache: Cache<Unit, List<LevelCard>>,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (message: String) -> Unit,
        onSuccess: () -> Unit
    ): Cancelable
}
