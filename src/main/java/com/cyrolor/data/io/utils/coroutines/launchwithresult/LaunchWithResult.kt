/*
 * Suspend helpers that switch to a fixed dispatcher, run the block, and return its value once the
 * block finishes.
 */
package com.cyrolor.data.io.utils.coroutines.launchwithresult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This block and the Default one are not suspend lambdas, so they cannot call suspending
 * functions.
 */
suspend fun <Result> launchInMainAndReturnResult(
    block: CoroutineScope.() -> Result
): Result = withContext(Dispatchers.Main) { block() }

suspend fun <Result> launchInDefaultAndReturnResult(
    block: CoroutineScope.() -> Result
): Result = withContext(Dispatchers.Default) { block() }

/**
 * Only this variant accepts a suspending block.
 */
suspend fun <Result> launchInIOAndReturnResult(
    block: suspend CoroutineScope.() -> Result
): Result = withContext(Dispatchers.IO) { block() }
