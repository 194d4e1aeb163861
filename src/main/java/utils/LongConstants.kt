/*
 * The literal is beyond Int range, so Kotlin types this constant as Long.
 */
package utils

const val DRAWABLE_COLOR_ARGB = 0xFFFFFFFF
