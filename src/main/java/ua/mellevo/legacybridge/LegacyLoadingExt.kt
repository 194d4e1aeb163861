/*
 * Property-style wrappers over LegacyLoading, where setShown(true) calls show and setShown(false)
 * calls hide.
 */
package ua.mellevo.legacybridge

fun LegacyLoading.isShown(): Boolean {
    return isShowing()
}

fun LegacyLoading.setShown(value: Boolean) {
    when(value) {
        true -> show()
        false -> hide()
    }
}
