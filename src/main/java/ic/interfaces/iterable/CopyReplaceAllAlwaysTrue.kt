/*
 * A predicate object that returns true for every argument, null included.
 */
package ic.interfaces.iterable

object CopyReplaceAllAlwaysTrue : (Any?) -> Boolean {
	override fun invoke (it: Any?) = true
}
