/*
 * Defines what GUI code needs from a platform: resources, window scope, density, an animation
 * runner and broadcast output.
 */
package ic.gui.impl

import ic.gui.anim.runner.AnimationRunner
import ic.gui.window.scope.global.GlobalWindowScope
import ic.storage.res.impl.GuiResources
import ic.stream.output.ByteOutput

interface GuiPlatform {

	val resources : GuiResources

	val globalWindowScope : GlobalWindowScope

	fun initGlobalAnimationRunner () : AnimationRunner

	val screenDensityFactor : Float

	fun openBroadcastOutput () : ByteOutput

}
