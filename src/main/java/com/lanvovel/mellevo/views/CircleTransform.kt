/*
 * A Picasso transformation that cuts the centred square out of a bitmap and paints it through a
 * shader as a circle on a new bitmap, recycling the intermediate bitmaps.
 */
package com.lanvovel.mellevo.views

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader

import com.squareup.picasso.Transformation

/**
 * Crops a loaded image to the largest centred circle.
 */
class CircleTransform : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        // For a 400×300 source, size is 300 and the square starts at x = 50, y = 0.
        val size = minOf(source.width, source.height)
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2
        val config = source.config ?: Bitmap.Config.ARGB_8888
        val squared = Bitmap.createBitmap(source, x, y, size, size)
        // createBitmap can return the source itself when the square covers all of it, so the
        // source is recycled only if a new bitmap was made.
        if (squared != source) source.recycle()
        val result = Bitmap.createBitmap(size, size, config)
        val paint = Paint().apply {
            shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            isAntiAlias = true
        }
        val radius = size / 2f
        Canvas(result).drawCircle(radius, radius, radius, paint)
        squared.recycle()
        return result
    }

    /**
     * Picasso caches the transformed image under this key.
     */
    override fun key() = "circle"
}
