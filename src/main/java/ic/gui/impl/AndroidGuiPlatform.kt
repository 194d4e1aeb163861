package ic.gui.impl

import ic.stream.sequence.ext.toByteArray
import android.content.Intent
import ic.android.app.thisApp
import ic.android.system.screenDensityFactor as androidScreenDensityFactor
import ic.android.util.bundle.Bundle
import ic.gui.anim.runner.AndroidAnimationRunner
import ic.gui.anim.runner.AnimationRunner
import ic.gui.window.scope.global.AndroidGlobalWindowScope
import ic.storage.res.impl.AndroidGuiResources
import ic.stream.buffer.ByteBuffer
import ic.stream.output.ByteOutput

object AndroidGuiPlatform : GuiPlatform {

	override val resources get() = AndroidGuiResources

	override val globalWindowScope get() = AndroidGlobalWindowScope

	/**
	 * Forwarded from the Android system value.
	 */
	override val screenDensityFactor get() = androidScreenDensityFactor

	override fun initGlobalAnimationRunner () = AndroidAnimationRunner

	/**
	 * Bytes collect in memory and are sent only on close, as one broadcast with action
	 * ic.gui.broadcast and extra data.
	 */
	override fun openBroadcastOutput() : ByteOutput = object : ByteBuffer() {
		override fun onClose() {
			thisApp.sendBroadcast(Intent().setAction("ic.gui.broadcast").putExtras(Bundle(
				"data" to toByteArray()
			)))
		}
	}

}
