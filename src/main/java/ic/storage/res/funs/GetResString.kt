/*
 * Fetches resource strings by path from the app engine; the non-null variants throw when the
 * string is missing.
 */
package ic.storage.res.funs

import ic.base.platform.AndroidBasePlatform
import ic.base.strings.ext.replaceAllSubstring

fun getResStringOrNull(path: String): String? {
    return AndroidBasePlatform.appEngine.resources.getStringOrNull(path)
}

fun getResString(path: String): String {
    return getResStringOrNull(path)!!
}

fun getResString(path: String, vararg mappings: Pair<String, String>): String {
    // The mappings are applied only after the lookup, so a missing string fails before any
    // replacement is made.
    return getResStringOrNull(path)!!.replaceAllSubstring(*mappings)
}
