package ic.android.storage.res

/**
 * The localized string of this string resource id, as getResString.
 */
val Int.resString: String get() = getResString(this)
