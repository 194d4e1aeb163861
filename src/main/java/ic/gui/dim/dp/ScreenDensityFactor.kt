/*
 * Pixels per dp, read from the platform on first use and then kept.
 */
package ic.gui.dim.dp

import ic.gui.impl.guiPlatform

val screenDensityFactor: Float by lazy { guiPlatform.screenDensityFactor }
