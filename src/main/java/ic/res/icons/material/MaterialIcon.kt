/*
 * Gives a few fixed icons as properties, and each read goes through getMaterialIcon and its cache.
 */
package ic.res.icons.material

object MaterialIcon {

	val arrowLeft get() = getMaterialIcon("arrowLeft")
	val folder get() = getMaterialIcon("folder")
	val map get() = getMaterialIcon("map")
	val target get() = getMaterialIcon("target")

}
