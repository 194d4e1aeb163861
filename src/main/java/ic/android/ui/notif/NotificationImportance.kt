package ic.android.ui.notif

/**
 * How a notification channel interrupts the user: Default makes a sound, Low does not.
 */
enum class NotificationImportance {
    Default,
    Low
}
