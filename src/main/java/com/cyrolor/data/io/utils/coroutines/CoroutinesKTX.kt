/*
 * Extensions that start a coroutine in the receiver scope on a fixed dispatcher and return its Job
 * at once, without waiting for the block.
 */
package com.cyrolor.data.io.utils.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun CoroutineScope.launchInDefault(
    block: suspend CoroutineScope.() -> Unit
): Job = launch(Dispatchers.Default) { block() }

/**
 * Dispatchers.Main exists only where a main-thread dispatcher is available, as on Android;
 * otherwise it throws.
 */
fun CoroutineScope.launchInMain(
    block: suspend CoroutineScope.() -> Unit
): Job = launch(Dispatchers.Main) { block() }

fun CoroutineScope.launchInIO(
    block: suspend CoroutineScope.() -> Unit
): Job = launch(Dispatchers.IO) { block() }
