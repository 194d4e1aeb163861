package ic.base.escape.skippable

/**
 * One shared instance is thrown for every skip; its stack trace is not per call.
 */
object Skip : Throwable() {

	@Deprecated("Use ic.base.escape.Skip()")
	fun Skip() : Nothing = throw Skip

	/** The instance under the name the Java code of ic.base.throwables uses. */
	@JvmField val SKIP : Skip = this

	fun throwSelf() : Nothing = throw this

}
