package ic.base.throwables

/**
 * The newer name of WrongState: the same type, so a catch of either name catches what is thrown under the other.
 */
typealias WrongStateException = WrongState
