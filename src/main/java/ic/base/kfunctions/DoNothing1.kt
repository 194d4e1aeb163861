package ic.base.kfunctions

/**
 * The one-argument function that does nothing. It takes any argument, so it stands as the default
 * of any (T) -> Unit callback.
 */
object DoNothing1 : (Any?) -> Unit {

	override fun invoke (arg: Any?) {}

}
