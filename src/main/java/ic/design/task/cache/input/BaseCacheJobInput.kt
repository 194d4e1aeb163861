/*
 * Makes two job inputs equal when their wrapped input values are equal, and hashes by that value
 * alone; a null input hashes to 0.
 */
package ic.design.task.cache.input

import ic.design.task.executor.input.ExecutorJobInput

abstract class BaseCacheJobInput<Input, Output> : CacheJobInput<Input, Output>
{

	override fun hashCode() = input?.hashCode() ?: 0

	override fun equals(other: Any?) = when {

		other is ExecutorJobInput<*, *> -> input == (other as ExecutorJobInput<Input, Output>).input

		else -> false
	}

}
