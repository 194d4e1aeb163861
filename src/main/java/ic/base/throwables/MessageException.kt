package ic.base.throwables

/**
 * A failure that carries a message meant for the user, such as the text a server sent with an error.
 */
class MessageException (

	override val message: String

) : Exception(message)
