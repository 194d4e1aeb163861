package ic.storage.res.impl

import ic.gui.font.Font

/**
 * The app's bundled fonts.
 */
interface GuiResources {

	val defaultFont : Font

	fun getFontOrNull (name: String) : Font?

}
