package ic.android.util

/**
 * Sizes in bytes: the whole and the part still free.
 */
data class MemoryUsage(
	val total: Long,
	val available: Long
)
