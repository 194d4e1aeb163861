/*
 * Resolves a Material icon image by name and caches it in RAM per name, so repeated lookups of the
 * same name reuse one image.
 */
package ic.res.icons.material

import ic.base.platform.PlatformType
import ic.base.platform.platformType
import ic.base.throwables.NotExistsException
import ic.graphics.image.Image
import ic.storage.res.getResImageOrThrow
import ic.util.cache.RamCache
import ic.util.code.camelCaseToUnderscore

private val cache = RamCache<String, Image>()

fun getMaterialIcon(name: String): Image = cache.getOr(name) {
	// On Android the name goes through camelCaseToUnderscore and is wrapped as icon_…_24dp, while
	// elsewhere it is read from the icons/ path unchanged.
	val resName = if (platformType == PlatformType.Jvm.Android) {
		"icon_" + camelCaseToUnderscore(name) + "_24dp"
	} else "icons/$name"
	try {
		getResImageOrThrow(resName)
	} catch (notExists: NotExistsException) {
		// A missing resource becomes an unchecked exception carrying the resolved resource name.
		throw RuntimeException("name: $resName")
	}
}
