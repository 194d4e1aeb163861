/*
 * Blurs a bitmap into a new bitmap using the RenderScript intrinsic blur, either synchronously or
 * on a background thread. The intrinsic blur never gets a radius above a per-vendor cap. Larger
 * radii blur a proportionally shrunk copy at the cap and scale it back to full size. The callback
 * form runs the synchronous blur in a thread and posts the result unless it was canceled.
 */
package ic.android.graphics.bitmap.ext.blur

import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

import ic.android.app.thisApp
import ic.android.graphics.bitmap.ext.copyResize
import ic.android.system.isHuawei
import ic.android.system.isXiaomi
import ic.android.util.handler.post
import ic.base.throwables.NotNeededException
import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.base.vectors.int32vector2.Int32Vector2
import ic.ifaces.cancelable.Cancelable
import ic.parallel.thread.Thread
import ic.service.Service

private val maxSupportedBlurRadius: Int = if (isXiaomi || isHuawei) 4 else 8

fun Bitmap.copyBlur (radius: Int)
: Bitmap
{
	// A zero or negative radius returns the receiver itself, not a copy.
	if (radius < 0.5) return this

	if (maxSupportedBlurRadius == 0)
		return this.copyBlurByDownscaling(radius)

	val originalVector: Int32Vector2 = ConstantInt32Vector2(this.width, this.height)
	// Radii above the supported maximum are emulated by blurring a downscaled copy
	val workingBitmap: Bitmap =
		if (radius <= maxSupportedBlurRadius)
			// This is a mutable copy, so the blur output can be written into it without touching
			// the receiver.
			this.copy(this.config, true)
		else
			ConstantInt32Vector2(
				originalVector.x * maxSupportedBlurRadius,
				originalVector.y * maxSupportedBlurRadius
			)
			.let { ConstantInt32Vector2((it.x / radius).coerceAtLeast(1), (it.y / radius).coerceAtLeast(1)) }
			.let { this.copyResize(it.x, it.y, true) }

	val script = RenderScript.create(thisApp)
	val matrix = Allocation.createFromBitmap(script, workingBitmap)
	val blur = ScriptIntrinsicBlur.create(script, matrix.element)
	val newMatrix = Allocation.createTyped(script, matrix.type)

	// Example with cap 8 on an 800x600 bitmap: radius 16 blurs a 400x300 copy at radius 8, while
	// radius 5 blurs a full-size copy at radius 5.
	blur.setRadius(if (radius > maxSupportedBlurRadius) maxSupportedBlurRadius.toFloat() else radius.toFloat())
	blur.setInput(matrix)
	blur.forEach(newMatrix)

	matrix.destroy()
	// This writes the blurred pixels back into the working bitmap, which is what gets returned.
	newMatrix.copyTo(workingBitmap)
	newMatrix.destroy()
	blur.destroy()
	script.destroy()

	// The shrunk intermediate is recycled once the full-size copy exists.
	return if (radius > maxSupportedBlurRadius)
		workingBitmap
			.copyResize(originalVector.x, originalVector.y, true)
			.also { workingBitmap.recycle() }
	else
		workingBitmap
}


fun Bitmap.copyBlur (radius: Int, onSuccess: (Bitmap) -> Unit)
: Cancelable?
{
	// With nothing to blur, the callback runs synchronously and no cancel handle is returned.
	if (radius < 0.5) {
		onSuccess(this)
		return null
	}

	var isCanceled = false

	val service: Service = object : Thread() {
		override fun toDoInBackground() {
			val bitmap = copyBlur(radius)
			post {
				if (!isCanceled)
					onSuccess(bitmap)
			}
		}
	}
	try {
		service.startBlockingOrThrowNotNeeded()
	}
	catch (notNeeded: NotNeededException) {
		throw RuntimeException("Service is already started")
	}

	// Canceling only suppresses the callback; the blur itself still runs to completion.
	return object : Cancelable {
		override fun cancel() {
			isCanceled = true
		}
	}
}
