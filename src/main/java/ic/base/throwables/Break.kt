package ic.base.throwables

/**
 * The older name of ic.base.escape.breakable.Break: the same object, so a catch of either name
 * catches a break thrown under the other.
 */
typealias Break = ic.base.escape.breakable.Break
