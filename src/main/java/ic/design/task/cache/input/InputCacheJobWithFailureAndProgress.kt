/*
 * Adapts the cache job to inputs that carry their own value. That value is both the source input
 * and the cache key, and the load mode is also taken from the input.
 */
package ic.design.task.cache.input

import ic.design.task.cache.AbstractCacheJob
import ic.util.load.LoadMode

abstract class InputCacheJobWithFailureAndProgress<Input, Output, Failure, Progress>

	: AbstractCacheJob<

		CacheJobInput<Input, Output>,

		Output, Failure, Progress,

		Input, Input

	>()
{

	override fun getSourceInput(input: CacheJobInput<Input, Output>) = input.input

	override fun getCacheKey(input: CacheJobInput<Input, Output>) = input.input

	override fun getLoadMode(input: CacheJobInput<Input, Output>) = input.loadMode

}
