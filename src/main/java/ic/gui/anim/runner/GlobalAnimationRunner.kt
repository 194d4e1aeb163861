/*
 * Creates the platform's shared animation runner once, on first access.
 */
package ic.gui.anim.runner

import ic.gui.impl.guiPlatform

internal val globalAnimationRunner by lazy { guiPlatform.initGlobalAnimationRunner() }
