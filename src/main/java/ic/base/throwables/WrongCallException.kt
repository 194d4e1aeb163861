package ic.base.throwables

/**
 * The newer name of WrongCall: the same type, so a catch of either name catches what is thrown under the other.
 */
typealias WrongCallException = WrongCall
