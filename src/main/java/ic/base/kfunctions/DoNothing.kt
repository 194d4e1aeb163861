package ic.base.kfunctions

/**
 * The function that does nothing, as a shared default for optional callbacks: callers compare
 * against it by reference (onUpdate != DoNothing) to skip work that would only run it.
 */
object DoNothing : () -> Unit {

	override fun invoke() {}

}
