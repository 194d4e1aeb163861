package ic.base.throwables

/**
 * The code path is declared but has no implementation yet. Unchecked, like Kotlin's NotImplementedError.
 */
class NotImplementedYet : RuntimeException {

	constructor () : super()

	constructor (message: String?) : super(message)

}
