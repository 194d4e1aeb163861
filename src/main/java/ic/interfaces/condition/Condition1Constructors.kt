/*
 * Builds a one-argument condition whose check calls the given lambda each time.
 */
package ic.interfaces.condition

fun <Arg> Condition1 (
	function: (Arg) -> Boolean
): Condition1<Arg> {

	return object : Condition1<Arg> {

		override fun check (arg: Arg): Boolean = function(arg)

	}

}
