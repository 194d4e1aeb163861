/*
 * Fake LevelCardApi with simulated latency: the list job sleeps 1024 ms and returns two fixed
 * cards, and adding a card posts its success 1024 ms later on the global handler. getLevelCardsJob
 * wraps sourceJob in a cache-executor job, forwarding both run and failure mapping to it. No path
 * here reaches onNotAuthorized, onNetworkFailure or onServerError.
 */
package com.lanvovel.mellevo.io.levelcard

import com.lanvovel.mellevo.io.levelcard.getlevelcards.GetLevelCardsFailure
import com.lanvovel.mellevo.model.loyaltycard.level.LevelCard

import ic.android.util.handler.globalHandler
import ic.base.throwables.Timeout
import ic.design.task.JobWithFailureAndProgress
import ic.design.task.ProgressCallback
import ic.design.task.Task
import ic.design.task.cache.executor.input.CacheExecutorJobInput
import ic.design.task.cache.executor.input.InputCacheExecutorJobWithFailureAndProgress
import ic.design.task.executor.input.InputExecutorJobWithFailure
import ic.design.task.executor.input.InputExecutorJobWithFailureAndProgress
import ic.interfaces.cancelable.Cancelable
import ic.parallel.funs.sleep
import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray
import ic.util.cache.Cache

object MockLevelCardApi : LevelCardApi {

    private val sourceJob: InputExecutorJobWithFailureAndProgress<
            Unit,
            List<LevelCard>,
            GetLevelCardsFailure,
            Unit
    > = object : InputExecutorJobWithFailure<
            Unit,
            List<LevelCard>,
            GetLevelCardsFailure
    >() {
        override fun run(input: Unit) : List<LevelCard> {
            // Blocks the calling thread for 1024 ms before returning.
            sleep(1024)
            // Two cards with the same bar code, number and balance, differing only in Look (Normal
            // and Captain).
            return ListFromArray(
                arrayOf(
                    LevelCard(
                        barCode = "12345678",
                        number = "12345678",
                        balanceUah = "123.45".toBigDecimal(),
                        look = LevelCard.Look.Normal
                    ),
                    LevelCard(
                        barCode = "12345678",
                        number = "12345678",
                        balanceUah = "123.45".toBigDecimal(),
                        look = LevelCard.Look.Captain
                    )
                )
            )
        }

        // Rethrows instead of mapping to a GetLevelCardsFailure, so any exception from run
        // propagates.
        override fun getFailure(thrown: Throwable) = throw thrown
    }

    override val getLevelCardsJob: JobWithFailureAndProgress<
            CacheExecutorJobInput<Unit, List<LevelCard>>,
            List<LevelCard>,
            GetLevelCardsFailure,
            Unit
    > = object : InputCacheExecutorJobWithFailureAndProgress<
            Unit,
            List<LevelCard>,
            GetLevelCardsFailure,
            Unit
    >() {
        override fun run(input: Unit, progressCallback: ProgressCallback) =
            sourceJob.run(input, progressCallback)

        // Throws the Timeout object rather than returning a failure value.
        override fun getFailureByTimeout() = throw Timeout

        override fun getFailure(thrown: Throwable) =
            sourceJob.getFailure(thrown)
    }

    /**
     * cardNumber is ignored; every call succeeds after 1024 ms unless it is cancelled first.
     */
    override fun addLevelCard(
        cardNumber: String,
        levelCardsCache: Cache<Unit, List<LevelCard>>,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (message: String) -> Unit,
        onSuccess: () -> Unit
    ): Cancelable {
        // Same order as CancellableAddLevelCardRunnable: the cache is emptied before onFinish,
        // then onSuccess.
        val runnable = Runnable {
            levelCardsCache.empty()

            onFinish()
            onSuccess()
        }
        globalHandler.postDelayed(runnable, 1024)
        // Cancelling removes the pending runnable from the handler; once it has run, cancel has no
        // effect.
        return object : Task {
            override fun cancel() =
                globalHandler.removeCallbacks(runnable)
        }
    }
}
