/*
 * Exposes the installed platform services' vendor type, and throws if they have not been assigned
 * yet.
 */
package ic.android.ms

val androidPlatformServicesType: AndroidPlatformServicesType get() = androidPlatformServices.type
