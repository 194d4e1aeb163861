package ic.android.storage.res

/**
 * Function form of resString, for callers that read a string resource as R.string.x.getResString().
 */
fun Int.getResString(): String = getResString(this)
