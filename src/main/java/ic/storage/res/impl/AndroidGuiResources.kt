package ic.storage.res.impl

import android.annotation.SuppressLint
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import ic.android.app.thisApp
import ic.gui.font.AndroidFont
import ic.gui.font.Font

/**
 * Fonts are the app's font resources, found by their resource name; the default is the system one.
 */
object AndroidGuiResources : GuiResources {

	override val defaultFont : Font get() = AndroidFont(Typeface.DEFAULT)

	@SuppressLint("DiscouragedApi")
	override fun getFontOrNull (name: String) : Font? {
		val id = thisApp.resources.getIdentifier(name, "font", thisApp.packageName)
		if (id == 0) return null
		return AndroidFont(ResourcesCompat.getFont(thisApp, id) ?: return null)
	}

}
