/*
 * Runs action, and if it throws Break, stops it there and runs onBreak; other throwables
 * propagate.
 */
@file:JvmName("BreakableKt")

package ic.base.escape.breakable

@Deprecated("To remove")
inline fun breakable (onBreak: () -> Unit = {}, @Breakable action: () -> Unit) {
	try { action() } catch (b: Break) { onBreak() }
}
