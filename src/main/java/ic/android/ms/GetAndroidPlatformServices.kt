/*
 * Function form of the androidPlatformServices property, in the ms package.
 */
package ic.android.ms

fun getAndroidPlatformServices(): AndroidPlatformServices = androidPlatformServices
