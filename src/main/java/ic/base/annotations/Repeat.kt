package ic.base.annotations

/**
 * The same marker as ic.annotations.Repeat.
 */
typealias Repeat = ic.annotations.Repeat
