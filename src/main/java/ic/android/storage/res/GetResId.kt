/*
 * Resolves a resource name and type to its id within the app's own package through getIdentifier,
 * and signals absence with NotExistsException.
 */
package ic.android.storage.res

import ic.android.app.getThisApp
import ic.base.throwables.NotExistsException

@Throws(NotExistsException::class)
fun getResIdOrThrowNotExists(
    type: String,
    resName: String,
): Int {
    return try {
        val identifier: Int = getThisApp().resources.getIdentifier(
            /* name = */ resName,
            /* defType = */ type,
            /* defPackage = */ getThisApp().packageName,
        )
        // getIdentifier returns 0 when nothing matches, so zero counts as missing. The catch below
        // also catches this throw and any other error, and rethrows them as the same
        // NotExistsException.
        if (identifier == 0) throw NotExistsException
        identifier
    } catch (_: Exception) {
        throw NotExistsException
    }
}
