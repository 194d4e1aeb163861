/*
 * Reads the type from the current backend, so initialization must come first.
 */
package ic.android.platformservices

val androidPlatformServicesType get() = androidPlatformServices.type
