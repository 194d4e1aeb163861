/*
 * Throws AssertException when condition returns false; assert_ builds its message only when the
 * check fails.
 */
package ic.base.assert_

inline fun assert_ (getMessage: () -> (String), condition: () -> (Boolean)) {
	if (!condition()) throw AssertException(getMessage())
}


inline fun assert (message: String? = null, condition: () -> (Boolean)) {
	if (!condition()) throw AssertException(message)
}
