/*
 * Looks up fonts by name in the GUI platform resources; getResFont fails with a
 * NullPointerException when no font is found.
 */
package ic.storage.res

import ic.gui.font.Font
import ic.gui.impl.guiPlatform

fun getResFontOrNull(name: String): Font? {
    return guiPlatform.resources.getFontOrNull(name)
}

fun getResFont(name: String): Font {
    return getResFontOrNull(name)!!
}
