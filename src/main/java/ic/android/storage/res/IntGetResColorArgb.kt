package ic.android.storage.res

/**
 * Function form of resColorArgb, for callers that read a color resource as
 * R.color.x.getResColorArgb().
 */
fun Int.getResColorArgb(): Int = getResColorArgb(this)
