package ic.android.storage.res

/**
 * The ARGB color of this color resource id, as getResColorArgb.
 */
val Int.resColorArgb: Int get() = getResColorArgb(this)
