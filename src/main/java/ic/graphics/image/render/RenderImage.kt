/*
 * Namespace holding the callback contract a renderer uses to report progress and its final image.
 */
package ic.graphics.image.render

import ic.graphics.image.Image

object RenderImage {

	interface ProgressCallback {
		val isEnabled: Boolean
		fun OnProgress(progress: Float, image: Image)
		fun OnSuccess(output: Image)
	}

}
