/*
 * MAPS holds format placeholders, while the other masks are prefixes that get values appended.
 */
package utils

enum class UriMask(val mask: String) {
    MAPS("google.navigation:%f,%f?z=%d&q=%f,%f"),
    MAPS_RESERVE("http://maps.google.com/maps?daddr="),
    TELEGRAM("tg://resolve?domain="),
    TELEGRAM_WEB("http://www.telegram.me/")
}
