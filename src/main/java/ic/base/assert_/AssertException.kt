/*
 * Unchecked exception thrown by the assert helpers, carrying an optional message.
 */
package ic.base.assert_

class AssertException (
	message: String?
) : RuntimeException(message)
