/*
 * Fixes both the cache key and the source job's input to the job input itself, for jobs cached
 * directly by their input.
 */
package ic.design.task.cache

abstract class CacheJobWithFailureAndProgress<Input, Output, Failure, Progress>
	: AbstractCacheJob<Input, Output, Failure, Progress, Input, Input>() {

	override fun getCacheKey(input: Input): Input {
		return input
	}

	override fun getSourceInput(input: Input): Input {
		return input
	}

}
