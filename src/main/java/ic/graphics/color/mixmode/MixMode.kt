package ic.graphics.color.mixmode

/**
 * The same as ic.graphics.color.mix.MixMode, under the package name these mix modes use.
 */
typealias MixMode = ic.graphics.color.mix.MixMode
