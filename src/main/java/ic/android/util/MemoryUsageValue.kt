package ic.android.util

/**
 * Sizes in bytes: the whole and the part still free.
 */
data class MemoryUsage(
	val total: Long,
	val available: Long
) {

	/**
	 * Two volumes together.
	 */
	operator fun plus(other: MemoryUsage) = MemoryUsage(total + other.total, available + other.available)

}
