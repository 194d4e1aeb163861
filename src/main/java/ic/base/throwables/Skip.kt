package ic.base.throwables

/**
 * The older name of ic.base.escape.skippable.Skip: the same object, so a catch of either name
 * catches a skip thrown under the other.
 */
typealias Skip = ic.base.escape.skippable.Skip
