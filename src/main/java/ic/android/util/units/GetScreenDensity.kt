/*
 * Function form of the screenDensity property, for callers that want a call.
 */
package ic.android.util.units

fun getScreenDensity(): Float = screenDensity
