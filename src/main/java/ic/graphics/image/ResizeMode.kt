/*
 * Lists the ways a loaded image may be resized: keep it as is, or cap its width, its height or its
 * larger side. Each option prints in a readable ResizeMode.Name(value) form.
 */
package ic.graphics.image

sealed class ResizeMode {

	object LeaveAsIs : ResizeMode() {
		override fun toString() = "ResizeMode.LeaveAsIs"
	}

	data class MaxWidth (val maxWidth: Int)       : ResizeMode() {
		override fun toString() = "ResizeMode.MaxWidth($maxWidth)"
	}
	data class MaxHeight(val maxHeight: Int)      : ResizeMode() {
		override fun toString() = "ResizeMode.MaxHeight($maxHeight)"
	}
	data class MaxDimension     (val maxDimension: Int) : ResizeMode() {
		override fun toString() = "ResizeMode.MaxDimension($maxDimension)"
	}

}
