/*
 * Property form of getDeviceName, evaluated again on each read.
 */
package ic.android.system

val deviceName: String get() = getDeviceName()
