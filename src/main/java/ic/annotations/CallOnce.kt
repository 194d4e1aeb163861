package ic.annotations

/**
 * The same marker as ic.base.annotations.CallOnce.
 */
typealias CallOnce = ic.base.annotations.CallOnce
