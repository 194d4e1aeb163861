/*
 * Holds the active backend; reading it before initAndroidPlatformServices assigns it throws.
 */
package ic.android.platformservices

lateinit var androidPlatformServices: AndroidPlatformServices
