package ic.base.annotations

/**
 * The same marker as ic.annotations.Narrowing.
 */
typealias Narrowing = ic.annotations.Narrowing
