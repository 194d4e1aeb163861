/*
 * Runs a block on a chosen coroutine context through withContext and suspends the caller until it
 * returns. The Main, IO and Default helpers and the non-cancellable Main variant each pass a fixed
 * context to switchContext.
 */
package com.cyrolor.data.io.utils.coroutines.switchcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

suspend fun switchToMain(executionBlock: CoroutineScope.() -> Unit) =
    switchContext(
        coroutineContext = Dispatchers.Main,
        executionBlock = executionBlock
    )


suspend fun switchToIO(block: CoroutineScope.() -> Unit) =
    switchContext(
        coroutineContext = Dispatchers.IO,
        executionBlock = block
    )


suspend fun switchToDefault(block: CoroutineScope.() -> Unit) =
    switchContext(
        coroutineContext = Dispatchers.Default,
        executionBlock = block
    )


/**
 * The given context is merged with the caller's, so the caller's Job still governs cancellation
 * unless the context supplies its own Job. The block returns Unit, so every helper yields Unit.
 */
suspend fun switchContext(
    coroutineContext: CoroutineContext,
    executionBlock: CoroutineScope.() -> Unit
) = withContext(
    context = coroutineContext
) {
    executionBlock(this)
}


/**
 * NonCancellable takes the Job's place in the merged context, so cancelling the caller does not
 * cancel the block while it runs on the main thread.
 */
suspend fun switchNonCancellableInMain(block: CoroutineScope.() -> Unit) =
    switchContext(
        coroutineContext = NonCancellable + Dispatchers.Main,
        executionBlock = block
    )
