package ic.struct.list

/**
 * The older name of ic.base.throwables.IndexOutOfBoundsException: the same type.
 */
typealias IndexOutOfBoundsException = ic.base.throwables.IndexOutOfBoundsException
