package ic.ifaces.getter.getter1

/** Gets a [Value] by a provided [Arg]. */
interface Getter1 <out Value, in Arg> {

	/**
	 * Returns null when nothing exists for arg; callers choose the fallback.
	 */
	fun get (arg: Arg): Value?
}
