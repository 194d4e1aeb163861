/*
 * Builds cache-backed jobs from lambdas or fixed values, with each override returning its argument
 * or the lambda's result on every call. Overloads whose key and source input are the job input
 * itself return a CacheJobWithFailureAndProgress. Those taking a separate key or source-input
 * mapping return a bare AbstractCacheJob. The executor overload delegates to
 * InputCacheExecutorJobWithFailureAndProgress.
 */
package ic.design.task.cache

import ic.design.task.JobWithFailureAndProgress
import ic.design.task.cache.executor.input.InputCacheExecutorJobWithFailureAndProgress
import ic.design.task.executor.input.InputExecutorJobWithFailureAndProgress
import ic.util.cache.Cache
import ic.util.load.LoadMode

/**
 * The lambdas are called again on every start. getCache receives no input, so all inputs share
 * whatever cache it returns at that moment.
 */
fun <Input, Output, Failure, Progress> CacheJob(
	getSourceJob: () -> JobWithFailureAndProgress<Input, Output, Failure, Progress>,
	getCache: () -> Cache<Input, Output>,
	getLoadMode: (Input) -> LoadMode,
	getFailureByTimeout: () -> Failure,
) : CacheJobWithFailureAndProgress<Input, Output, Failure, Progress> {
	return object : CacheJobWithFailureAndProgress<Input, Output, Failure, Progress>() {

		override fun getSourceJob(): JobWithFailureAndProgress<Input, Output, Failure, Progress> {
			return getSourceJob()
		}

		override fun getCache(input: Input): Cache<Input, Output> {
			return getCache()
		}

		override fun getLoadMode(input: Input): LoadMode {
			return getLoadMode(input)
		}

		override fun getFailureByTimeout(): Failure {
			return getFailureByTimeout()
		}
	}
}

/**
 * Every hook is a lambda here, so the key and the source input can both differ from the job input.
 */
fun <Input, Output, Failure, Progress, SourceInput, CacheKey> CacheJob(

	getSourceJob: () -> JobWithFailureAndProgress<SourceInput, Output, Failure, Progress>,

	getSourceInput: (Input) -> SourceInput,

	getCache: (Input) -> Cache<CacheKey, Output>,

	getCacheKey: (Input) -> CacheKey,

	getLoadMode: (Input) -> LoadMode,

	getFailureByTimeout: () -> Failure

) : AbstractCacheJob<Input, Output, Failure, Progress, SourceInput, CacheKey> {

	return object : AbstractCacheJob<Input, Output, Failure, Progress, SourceInput, CacheKey>() {

		override fun getSourceJob():
				JobWithFailureAndProgress<SourceInput, Output, Failure, Progress>
		{
			return getSourceJob()
		}

		override fun getSourceInput(input: Input): SourceInput {
			return getSourceInput(input)
		}

		override fun getCache(input: Input): Cache<CacheKey, Output> {
			return getCache(input)
		}

		override fun getCacheKey(input: Input): CacheKey {
			return getCacheKey(input)
		}

		override fun getLoadMode(input: Input): LoadMode {
			return getLoadMode(input)
		}

		override fun getFailureByTimeout(): Failure {
			return getFailureByTimeout()
		}

	}

}

/**
 * The source, cache and mode are fixed, so every input runs with the same LoadMode against the
 * same cache.
 */
fun <Input, Output, Failure, Progress> CacheJob(

	sourceJob: JobWithFailureAndProgress<Input, Output, Failure, Progress>,

	cache: Cache<Input, Output>,

	loadMode: LoadMode,

	getFailureByTimeout: () -> Failure

): CacheJobWithFailureAndProgress<Input, Output, Failure, Progress> {

	return object : CacheJobWithFailureAndProgress<Input, Output, Failure, Progress>() {

		override fun getSourceJob(): JobWithFailureAndProgress<Input, Output, Failure, Progress> {
			return sourceJob
		}

		override fun getCache(input: Input): Cache<Input, Output> {
			return cache
		}

		override fun getLoadMode(input: Input): LoadMode {
			return loadMode
		}

		override fun getFailureByTimeout(): Failure {
			return getFailureByTimeout()
		}

	}

}

/**
 * The source receives the job input unchanged, while cache entries and shared CacheFirst loads are
 * grouped by getCacheKey(input).
 */
fun <
	Input,
	Output,
	Failure,
	Progress,
	CacheKey,
> CacheJob(

	sourceJob: JobWithFailureAndProgress<Input, Output, Failure, Progress>,

	cache: Cache<CacheKey, Output>,

	getCacheKey: (Input) -> CacheKey,

	getLoadMode: (Input) -> LoadMode,

	getFailureByTimeout: () -> Failure

) : AbstractCacheJob<Input, Output, Failure, Progress, Input, CacheKey> {

	return object : AbstractCacheJob<Input, Output, Failure, Progress, Input, CacheKey>() {

		override fun getSourceJob(): JobWithFailureAndProgress<Input, Output, Failure, Progress> {
			return sourceJob
		}

		override fun getSourceInput(input: Input): Input {
			return input
		}

		override fun getCache(input: Input): Cache<CacheKey, Output> {
			return cache
		}

		override fun getCacheKey(input: Input): CacheKey {
			return getCacheKey(input)
		}

		override fun getLoadMode(input: Input): LoadMode {
			return getLoadMode(input)
		}

		override fun getFailureByTimeout(): Failure {
			return getFailureByTimeout()
		}

	}

}

/**
 * Passes both arguments straight to InputCacheExecutorJobWithFailureAndProgress and returns the
 * result.
 */
fun <Input, Output, Failure, Progress> CacheJob(

	sourceJob: InputExecutorJobWithFailureAndProgress<Input, Output, Failure, Progress>,

	getFailureByTimeout: () -> Failure

) : InputCacheExecutorJobWithFailureAndProgress<Input, Output, Failure, Progress> {

	return InputCacheExecutorJobWithFailureAndProgress(sourceJob, getFailureByTimeout)

}
