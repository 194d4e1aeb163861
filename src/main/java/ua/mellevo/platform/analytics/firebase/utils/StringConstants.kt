/*
 * Holds one compile-time text constant, inlined at each use site.
 */
package ua.mellevo.platform.analytics.firebase.utils

const val UNSUPPORTED_TYPE = "Unsupported value type"
