package ic.gui.font

import ic.gui.impl.guiPlatform
import ic.struct.value.cached.Cached

interface Font {


	companion object {

		/**
		 * Comes from the platform resources, held through Cached.
		 */
		val default by Cached { guiPlatform.resources.defaultFont }

	}

}
