/*
 * Sealed set of load strategies that choose between cache and remote, each carrying its own expiry
 * or caching option. An exhaustive when over them covers four cases.
 */
package ic.util.load

import ic.util.time.duration.Duration

sealed class LoadMode {
	class CacheOnly (val expireDurationMs: Long = Long.MAX_VALUE): LoadMode()
	class CacheFirst (val expireDuration: Duration = Duration.Forever): LoadMode() {
		companion object {
			val Default = CacheFirst()
			/**
			 * An alias that returns the same shared Default instance.
			 */
			val DEFAULT get() = Default
		}
	}
	class RemoteFirst (val expireDurationMs: Long = Long.MAX_VALUE): LoadMode() {
		companion object {
			val Default = RemoteFirst()
		}
	}
	class RemoteOnly (val toSaveToCache: Boolean): LoadMode()
}
