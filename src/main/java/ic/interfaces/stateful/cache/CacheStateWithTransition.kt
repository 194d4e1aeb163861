/*
 * Caches the last state that was set and also pushes it to a source. getState prefers the source's
 * value and falls back to the cache when the source returns null.
 */
package ic.interfaces.stateful.cache

import ic.interfaces.stateful.SetStateWithTransition

abstract class CacheStateWithTransition <State: Any, Transition>:
	SetStateWithTransition<State, Transition>
{


	private lateinit var cacheState: @UnsafeVariance State


	/**
	 * If the source returns null before any setState call, reading the uninitialized lateinit
	 * cache throws.
	 */
	override fun getState (): State = tryGetStateFromSource() ?: cacheState


	override fun setState (state: @UnsafeVariance State, transition: Transition) {

		// The cache is written first, so it holds the new state even if trySetStateToSource fails.
		cacheState = state
		trySetStateToSource(state, transition)

	}


	protected abstract fun tryGetStateFromSource (): (@UnsafeVariance State)?

	protected abstract fun trySetStateToSource (state: @UnsafeVariance State, transition: Transition)


}
