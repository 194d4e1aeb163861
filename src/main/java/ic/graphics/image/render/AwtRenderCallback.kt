/*
 * Shows a render's intermediate and final images in one Swing window, refreshing at most about
 * every 4096 ms. Each read of isEnabled counts as the start of a new pass: it records the previous
 * pass's duration and advances the pass counter, so reading it has side effects. OnProgress and
 * OnSuccess log at Debug level, then open the window on first use or replace its image afterwards.
 */
package ic.graphics.image.render

import ic.graphics.image.Image
import ic.graphics.image.show.awt.ImageWindow
import ic.graphics.image.show.awt.showImageInAwtWindow
import ic.util.log.LogLevel
import ic.util.log.Logger

class AwtRenderCallback: RenderImage.ProgressCallback {

	override val isEnabled: Boolean get() {
		val timeMs = System.currentTimeMillis()
		// The previous pass lasted from the prior isEnabled read until this one.
		lastPassDurationMs = timeMs - passStartTimeMs
		passStartTimeMs = timeMs
		nextPassIndex++
		val callbackPeriodMs = 4096L
		// lastCallbackTimeMs starts at 0, so the first read is enabled; after one enabled at 10000
		// ms, the next is enabled at 14096 ms or later.
		val enabled = (timeMs - lastCallbackTimeMs) >= callbackPeriodMs
		if (enabled) lastCallbackTimeMs = timeMs
		return enabled
	}

	private var imageWindow: ImageWindow? = null
	private var passStartTimeMs = System.currentTimeMillis()
	private var lastCallbackTimeMs: Long = 0
	private var lastPassDurationMs: Long = 0
	private var nextPassIndex = 0

	override fun OnProgress(progress: Float, image: Image) {
		val logger = Logger.global
		val level: LogLevel = LogLevel.Debug
		if (logger.isLogLevelEnabled(level)) {
			logger.implementLog(
					level,
					"AwtRenderCallback",
					"pass ${nextPassIndex-1}" +
							", progress: $progress" +
							", passDuration: $lastPassDurationMs ms"
			)
		}
		showOrUpdateImage(image)
	}

	override fun OnSuccess(output: Image) {
		val logger = Logger.global
		val level: LogLevel = LogLevel.Debug
		if (logger.isLogLevelEnabled(level)) {
			logger.implementLog(level, "AwtRenderCallback", "Render finished")
		}
		showOrUpdateImage(output)
	}

	private fun showOrUpdateImage(image: Image) {
		val imageWindow = imageWindow
		if (imageWindow == null) {
			this.imageWindow = showImageInAwtWindow(image)
		} else {
			imageWindow.setImage(image)
		}
	}

	companion object {
		@JvmStatic
		fun AwtRenderCallback(): AwtRenderCallback = ic.graphics.image.render.AwtRenderCallback()
	}
}
