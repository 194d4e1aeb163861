/*
 * Describes how an image may be resized: capped on its larger dimension, on height or on width, or
 * left unchanged. Each case prints a qualified name.
 */
package ic.graphics.util

sealed class ResizeMode {

	data class MaxDimension(val maxDimension: Long) : ResizeMode() {
		override fun toString() = "ResizeMode.MaxDimension($maxDimension)"
	}
	data class MaxHeight(val maxHeight: Long): ResizeMode() {
		override fun toString() = "ResizeMode.MaxHeight($maxHeight)"
	}
	data class MaxWidth(val maxWidth: Long): ResizeMode() {
		override fun toString() = "ResizeMode.MaxWidth($maxWidth)"
	}
	object LeaveAsIs : ResizeMode() {
		override fun toString() = "ResizeMode.LeaveAsIs"
	}

}
