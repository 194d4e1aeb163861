package ic.gui.font

import ic.gui.impl.guiPlatform
import ic.struct.value.cached.CachedVal

interface Font {


	companion object {

		/**
		 * Comes from the platform resources, held through CachedVal.
		 */
		val default by CachedVal { guiPlatform.resources.defaultFont }

	}

}
