/*
 * Shortcuts to the platform parallel engine's default task and callback executors, read again on
 * each access.
 */
package ic.ifaces.executor

import ic.base.platform.AndroidBasePlatform

val defaultTaskExecutor get() = AndroidBasePlatform.parallelEngine.defaultTaskExecutor

val defaultCallbackExecutor: Executor get() = AndroidBasePlatform.parallelEngine.defaultCallbackExecutor
