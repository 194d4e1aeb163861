/*
 * Holds two mutable global executors, both starting as DirectExecutor so actions run inline.
 */
package ic.interfaces.executor

var defaultExecutor: Executor = DirectExecutor



var defaultCallbackExecutor: Executor = DirectExecutor
