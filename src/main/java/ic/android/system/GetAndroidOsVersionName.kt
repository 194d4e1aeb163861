/*
 * Function form of the androidOsVersionName property.
 */
package ic.android.system

fun getAndroidOsVersionName(): String = androidOsVersionName
