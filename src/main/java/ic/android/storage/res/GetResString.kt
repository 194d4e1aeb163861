/*
 * Reads string resources through the globally localized context, so the results follow that
 * context's locale. Strings can be looked up by id or by name, or fetched by id with substring
 * replacements applied.
 */
package ic.android.storage.res

import ic.android.util.locale.getGlobalLocalizedContext
import ic.base.strings.ext.replaceAllSubstring
import ic.base.throwables.NotExistsException
import kotlin.Pair
import utils.ResourcesType

fun getResString(resId: Int): String = getGlobalLocalizedContext().resources.getString(resId)

@Throws(NotExistsException::class)
fun getResStringOrThrowNotExists(
    resName: String,
): String {
    return getResString(
        resId = getResIdOrThrowNotExists(
            type = ResourcesType.STRING.type,
            resName = resName
        )
    )
}

fun getResString(resName: String): String {
    return try {
        getResStringOrThrowNotExists(resName)
    } catch (e: NotExistsException) {
        // An unknown name becomes a RuntimeException with no message and no cause.
        throw RuntimeException()
    }
}

fun getResString(resId: Int, vararg replace: Pair<String, String>): String {
    val string = getResString(resId)
    // Each pair is handed to replaceAllSubstring as a substring and its replacement.
    return string.replaceAllSubstring(*replace)
}
