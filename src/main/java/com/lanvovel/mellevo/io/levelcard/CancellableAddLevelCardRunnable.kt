/*
 * Completes a level-card add unless cancelled, emptying the card cache before calling onFinish and
 * then onSuccess.
 */
package com.lanvovel.mellevo.io.levelcard

import com.lanvovel.mellevo.model.loyaltycard.level.LevelCard

import ic.struct.list.List
import ic.util.cache.Cache

import kotlin.jvm.internal.Ref

class CancellableAddLevelCardRunnable(
    private val isCanceled: Ref.BooleanRef,
    private val levelCardsCache: Cache<Unit, List<LevelCard>>,
    private val onFinish: () -> Unit,
    private val onSuccess: () -> Unit
) : Runnable {

    override fun run() {
        // The flag is read only when run, so a cancel set after posting still skips every step.
        if (!isCanceled.element) {
            levelCardsCache.empty()

            onFinish()
            onSuccess()
        }
    }
}
