/*
 * Getter and setter functions for the screenDensityFactor and scaledDensityFactor properties.
 */
package ic.android.system

fun getScreenDensityFactor(): Float = screenDensityFactor

fun setScreenDensityFactor(value: Float) { screenDensityFactor = value }

fun getScaledDensityFactor(): Float = scaledDensityFactor

fun setScaledDensityFactor(value: Float) { scaledDensityFactor = value }
