package ic.annotations

/**
 * The same marker as ic.base.annotations.Valid.
 */
typealias Valid = ic.base.annotations.Valid
