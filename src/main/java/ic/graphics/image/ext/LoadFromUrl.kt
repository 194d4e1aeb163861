/*
 * Exposes loadImageFromUrl on Image's companion, passing through url, loadMode and resizeMode
 * unchanged.
 */
package ic.graphics.image.ext

import ic.graphics.image.Image
import ic.graphics.image.ResizeMode
import ic.graphics.image.loadfromurl.loadImageFromUrl
import ic.util.load.LoadMode

fun Image.Companion.loadFromUrl(
	url: String,
	loadMode: LoadMode,
	resizeMode: ResizeMode
) = loadImageFromUrl(url, loadMode, resizeMode)
