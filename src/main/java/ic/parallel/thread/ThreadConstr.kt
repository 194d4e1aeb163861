/*
 * Wraps a lambda as a Thread whose background work simply invokes it.
 */
package ic.parallel.thread

fun Thread(action : () -> Unit) : Thread = object : Thread() {
	override fun toDoInBackground() = action.invoke()
}
