package ic.storage.res

/**
 * Reads a string resource by name, null when there is none; the platform sets it at start (on
 * Android, initAndroidStringResourceProvider).
 */
lateinit var stringResourceProvider: (name: String) -> String?
