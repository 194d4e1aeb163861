/*
 * Builds a no-argument condition whose is() calls the given lambda each time.
 */
package ic.interfaces.condition

fun Condition (function: () -> Boolean): Condition {

	return object : Condition {

		override fun `is`() = function()

	}

}
