/*
 * Key type whose data-class equality matches equal URL and resize mode.
 */
package ic.graphics.image.fromurl.impl

import ic.graphics.util.ResizeMode

internal data class UrlAndResizeMode(val urlString: String, val resizeMode: ResizeMode)
