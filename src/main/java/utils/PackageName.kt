/*
 * Package names for the maps app and Telegram, plus a reserve Telegram client.
 */
package utils

enum class PackageName(val value: String) {
    MAPS("com.google.android.apps.maps"),
    TELEGRAM("org.telegram.messenger"),
    TELEGRAM_RESERVE("org.thunderdog.challegram")
}
