/*
 * Provides a Glide BitmapTransformation that crops the centre square of a loaded bitmap and draws
 * a black circular stroke over it. Glide calls transform, which delegates to cropRoundBitmap, and
 * the fixed string in updateDiskCacheKey identifies the result in the cache.
 */
package com.lanvovel.mellevo.ui.home.adapter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.lanvovel.mellevo.ui.home.banners.view.dpToPx
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.min

class RoundedCropTransformation(private val margin: Float) : BitmapTransformation() {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("RoundedCropTransformation".toByteArray())
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // The requested outWidth and outHeight are ignored, so the output size comes only from the
        // source and the margin.
        return cropRoundBitmap(pool, toTransform)
    }

    // Copies the source into a square bitmap and draws a black ring over it
    private fun cropRoundBitmap(pool: BitmapPool, source: Bitmap): Bitmap {
        // For a 300×200 source with margin 10: size = 200 − 20 = 180, x = 60, y = 10.
        val size = min(source.width, source.height) - margin.toInt() * 2
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2

        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(result)
        val paint = Paint().apply {
            isAntiAlias = true
            color = Color.CYAN
        }
        // The negative offsets shift the source so that its centre square lands at the result's
        // origin.
        canvas.drawBitmap(source, -x.toFloat(), -y.toFloat(), paint)

        val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = Color.BLACK
            strokeWidth = 20.dpToPx.toFloat()
        }

        // The stroke is centred on the circle's edge, so half of the 20dp width falls outside the
        // bitmap.
        canvas.drawCircle(
            (size.toFloat()) / 2,
            size / 2.toFloat(),
            size / 2.toFloat(),
            strokePaint
        )

        return result
    }
}
