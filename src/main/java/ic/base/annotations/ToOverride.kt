package ic.base.annotations

/**
 * The same marker as ic.annotations.ToOverride.
 */
typealias ToOverride = ic.annotations.ToOverride
