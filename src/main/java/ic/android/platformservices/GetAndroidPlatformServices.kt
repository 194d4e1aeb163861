/*
 * Function form of the androidPlatformServices property, in the platformservices package.
 */
package ic.android.platformservices

fun getAndroidPlatformServices(): AndroidPlatformServices = androidPlatformServices
