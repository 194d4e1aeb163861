package ic.base.escape.breakable

/**
 * One shared instance is thrown each time, so its stack trace is from first initialisation.
 */
@Deprecated("To remove")
object Break : Throwable() {

	@Deprecated("Use ic.base.escape.breakable.Break()")
	fun Break() : Nothing = throw Break

	/** The instance under the name the Java code of ic.base.throwables uses. */
	@JvmField val BREAK : Break = this

	fun throwSelf() : Nothing = throw this

}
