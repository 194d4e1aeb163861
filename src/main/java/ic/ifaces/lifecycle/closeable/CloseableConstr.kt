/*
 * Builds a Closeable whose close runs the lambda; crossinline because the lambda is called inside
 * an object.
 */
package ic.ifaces.lifecycle.closeable

inline fun Closeable (crossinline close: () -> Unit) : Closeable {
	return object : Closeable {
		override fun close () {
			close.invoke()
		}
	}
}
