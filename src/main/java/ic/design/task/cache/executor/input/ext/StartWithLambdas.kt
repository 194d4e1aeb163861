/*
 * Convenience start overloads for cache-executor jobs whose Progress type is Unit. Each one
 * bundles a plain input (or Unit), a cache, a load mode, a work executor and a callback executor
 * into a ConstantCacheExecutorJobInput. It then delegates to the job's own start, which takes that
 * input plus a callback. Two overloads take a JobCallbackWithFailureAndProgress directly. The
 * other two take onFinish, onFailure and onSuccess lambdas and build an anonymous callback object.
 * Unless overridden, the cache is the result of getCommonRamCache(), the load mode is
 * LoadMode.CacheFirst.DEFAULT, and the executors are defaultExecutor and defaultCallbackExecutor.
 */
package ic.design.task.cache.executor.input.ext

import ic.design.task.JobCallbackWithFailureAndProgress
import ic.design.task.cache.executor.input.ConstantCacheExecutorJobInput
import ic.design.task.cache.executor.input.alias.InputCacheExecutorJobWithFailureAndProgress
import ic.interfaces.executor.Executor
import ic.interfaces.executor.defaultCallbackExecutor
import ic.interfaces.executor.defaultExecutor
import ic.util.cache.Cache
import ic.util.cache.getCommonRamCache
import ic.util.load.LoadMode

/**
 * Takes the caller's input and an explicit callback. Only the input value is supplied; the
 * remaining settings fall back to the defaults above, and the callback is passed on unchanged.
 */
fun <Input, Output, Failure>
        InputCacheExecutorJobWithFailureAndProgress<Input, Output, Failure, Unit>.start (
    input: Input,
    cache: Cache<Input, Output> = getCommonRamCache(),
    loadMode: LoadMode = LoadMode.CacheFirst.DEFAULT,
    executor: Executor = defaultExecutor,
    callbackExecutor: Executor = defaultCallbackExecutor,

    callback: JobCallbackWithFailureAndProgress<Output, Failure, Unit>
) = start(
    input = ConstantCacheExecutorJobInput(
        input = input,
        cache = cache,
        loadMode = loadMode,
        executor = executor,
        callbackExecutor = callbackExecutor
    ),
    callback = callback
)


/**
 * Covers jobs with no real input, so the caller supplies only cache and executor settings. Unit is
 * placed in the constant input, which means the cache is keyed by Unit.
 */
fun <Output, Failure>
        InputCacheExecutorJobWithFailureAndProgress<Unit, Output, Failure, Unit>.start (
    cache: Cache<Unit, Output> = getCommonRamCache(),
    loadMode: LoadMode = LoadMode.CacheFirst.DEFAULT,
    executor: Executor = defaultExecutor,
    callbackExecutor: Executor = defaultCallbackExecutor,

    callback: JobCallbackWithFailureAndProgress<Output, Failure, Unit>
) = start(
    input = ConstantCacheExecutorJobInput(
        input = Unit,
        cache = cache,
        loadMode = loadMode,
        executor = executor,
        callbackExecutor = callbackExecutor
    ),
    callback = callback
)

/**
 * Same wrapping as the first overload, but for callers who prefer three lambdas over writing a
 * callback class.
 */
fun <Input, Output, Failure>
        InputCacheExecutorJobWithFailureAndProgress<Input, Output, Failure, Unit>.start (
    input: Input,
    cache: Cache<Input, Output> = getCommonRamCache(),
    loadMode: LoadMode = LoadMode.CacheFirst.DEFAULT,
    executor: Executor = defaultExecutor,
    callbackExecutor: Executor = defaultCallbackExecutor,

    onFinish: () -> Unit,
    onFailure: (Failure) -> Unit,
    onSuccess: (Output) -> Unit
) = start(
    input = ConstantCacheExecutorJobInput(
        input = input,
        cache = cache,
        loadMode = loadMode,
        executor = executor,
        callbackExecutor = callbackExecutor
    ),
    callback = object : JobCallbackWithFailureAndProgress<Output, Failure, Unit>() {

        override fun onFinish() = onFinish()

        override fun onFailure(failure: Failure) = onFailure(failure)

        override fun onSuccess(it: Output) = onSuccess(it)

        // Progress is typed Unit, so a progress report carries no value and is dropped here.
        override fun onProgress(progress: Unit) = Unit
    }
)


/**
 * Unit-input counterpart of the lambda overload, for jobs that need no input value.
 */
fun <Output, Failure>
        InputCacheExecutorJobWithFailureAndProgress<Unit, Output, Failure, Unit>.start (
    cache: Cache<Unit, Output> = getCommonRamCache(),
    loadMode: LoadMode = LoadMode.CacheFirst.DEFAULT,
    executor: Executor = defaultExecutor,
    callbackExecutor: Executor = defaultCallbackExecutor,

    onFinish: () -> Unit,
    onFailure: (Failure) -> Unit,
    onSuccess: (Output) -> Unit
) = start(
    input = ConstantCacheExecutorJobInput(
        input = Unit,
        cache = cache,
        loadMode = loadMode,
        executor = executor,
        callbackExecutor = callbackExecutor
    ),
    callback = object : JobCallbackWithFailureAndProgress<Output, Failure, Unit>() {

        override fun onFinish() = onFinish()

        override fun onFailure(failure: Failure) = onFailure(failure)

        override fun onSuccess(it: Output) = onSuccess(it)

        // Progress reports carry only Unit, so nothing is done with them.
        override fun onProgress(progress: Unit) = Unit
    }
)
