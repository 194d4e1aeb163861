package ic.android.storage.res.strings

import ic.android.util.getResId
import ic.android.util.locale.globalLocalizedContext
import ic.base.strings.ext.copyReplaceAllSubstrings

fun getResString(resId: Int): String {
    return globalLocalizedContext.resources.getString(resId)
}


/**
 * Resolves the name to an id of type string, then looks that id up.
 */
fun getResString(resId: String): String {
    return getResString(getResId("string", resId))
}


/**
 * Each pair's first element is replaced by its second in the localized text; a null second
 * element replaces it with nothing.
 */
fun getResString(resId: Int, vararg replace: Pair<String, String?>): String {
    val string = getResString(resId)
    return string.copyReplaceAllSubstrings(replace.map { (key, value) -> key to (value ?: "") })
}
