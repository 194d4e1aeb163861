package ic.annotations

/**
 * The same marker as ic.base.annotations.Blocking.
 */
typealias Blocking = ic.base.annotations.Blocking
